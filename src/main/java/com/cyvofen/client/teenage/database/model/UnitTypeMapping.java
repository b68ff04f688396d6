package com.cyvofen.client.teenage.database.model;

/**
 * Bundles the put, cursor and delete handlers for Unit; AppDatabase registers it for Unit.class.
 */
public class UnitTypeMapping extends com.g.a.c.c_2<Unit> {

    public UnitTypeMapping() {
        super(
                new UnitPutResolver(),
                new UnitCursorMapper(),
                new UnitDeleteResolver()
        );
    }
}
