/*
 * Bundles the put, get and delete resolvers for UnitRecord so init can register them with one
 * addTypeMapping call.
 */
package com.cyvofen.client.teenage.database.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class UnitRecordTypeMapping extends SQLiteTypeMapping<UnitRecord> {

    public UnitRecordTypeMapping() {
        super(
                new UnitRecordPutResolver(),
                new UnitRecordCursorMapper(),
                new UnitRecordDeleteResolver()
        );
    }
}
