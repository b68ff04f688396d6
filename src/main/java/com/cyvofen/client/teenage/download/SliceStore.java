package com.cyvofen.client.teenage.download;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

/**
 * Ties Slice to its writer, cursor mapper and query for the database.
 */
public class SliceStore extends SQLiteTypeMapping<Slice> {

    public SliceStore() {
        super(new SliceWriter(),
                new SliceCursorMapper(),
                new SliceQuery());
    }
}
