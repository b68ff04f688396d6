package com.cyvofen.client.teenage.database.model;

import android.support.annotation.NonNull;

public class UnitRecordDeleteResolver extends com.g.a.c.c.a.a_2<UnitRecord> {

    @Override
    protected
    @NonNull
    com.g.a.c.d.a_2 a(@NonNull UnitRecord unitRecord) {
        // Deletes the row matching both course_id and unit_id, the same pair the update query
        // targets.
        return com.g.a.c.d.a_2.e()
                .a("unit_records")
                .b("course_id = ? AND unit_id = ?")
                .a(unitRecord.courseId, unitRecord.unitId)
                .a();
    }
}
