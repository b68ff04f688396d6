package com.cyvofen.client.teenage.database.model;

import android.support.annotation.NonNull;

public class UnitDeleteResolver extends com.g.a.c.c.a.a_2<Unit> {

    @Override
    protected
    @NonNull
    com.g.a.c.d.a_2 a(@NonNull Unit unit) {
        // Removes only the unit whose course_id and unit_id both match; other units of the course
        // stay.
        return com.g.a.c.d.a_2.e()
                .a("units")
                .b("course_id = ? AND unit_id = ?")
                .a(unit.courseId, unit.unitId)
                .a();
    }
}
