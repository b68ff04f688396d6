/*
 * Bundles the put, get and delete resolvers for Unit. init registers this mapping for Unit.class.
 */
package com.cyvofen.client.teenage.database.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class UnitTypeMapping extends SQLiteTypeMapping<Unit> {

    public UnitTypeMapping() {
        super(
                new UnitPutResolver(),
                new UnitCursorMapper(),
                new UnitDeleteResolver()
        );
    }
}
