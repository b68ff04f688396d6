// Stand-in for StorIO's DefaultGetResolver under the name the app code uses: mapFromCursor hands on to b.
package com.g.a.c.c.c;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public abstract class a_2<T> extends DefaultGetResolver<T> {

    public abstract T b(Cursor cursor);

    @Override
    public T mapFromCursor(Cursor cursor) {
        return b(cursor);
    }
}
