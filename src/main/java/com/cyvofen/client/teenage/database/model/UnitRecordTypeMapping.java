package com.cyvofen.client.teenage.database.model;

/**
 * Bundles the put, cursor and delete handlers for UnitRecord; AppDatabase registers it for
 * UnitRecord.class.
 */
public class UnitRecordTypeMapping extends com.g.a.c.c_2<UnitRecord> {

    public UnitRecordTypeMapping() {
        super(
                new UnitRecordPutResolver(),
                new UnitRecordCursorMapper(),
                new UnitRecordDeleteResolver()
        );
    }
}
