package com.cyvofen.client.teenage.download;

/**
 * Ties Slice to its writer, cursor mapper and query for the database.
 */
public class SliceStore extends com.g.a.c.c_2<Slice> {

    public SliceStore() {
        super(new SliceWriter(),
                new SliceCursorMapper(),
                new SliceQuery());
    }
}
