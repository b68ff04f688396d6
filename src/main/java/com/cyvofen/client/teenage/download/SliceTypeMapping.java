package com.cyvofen.client.teenage.download;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

/**
 * Ties Slice to its put resolver, cursor mapper and delete resolver for the database.
 */
public class SliceTypeMapping extends SQLiteTypeMapping<Slice> {

    public SliceTypeMapping() {
        super(new SlicePutResolver(),
                new SliceCursorMapper(),
                new SliceDeleteResolver());
    }
}
