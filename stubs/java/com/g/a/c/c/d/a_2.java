// Stand-in for StorIO's DefaultPutResolver under the name the app code uses: the real mapTo* methods hand on to
// a (content values), b (update query) and c (insert query).
package com.g.a.c.c.d;

import android.content.ContentValues;

import com.g.a.c.d.c_2;
import com.g.a.c.d.i;
import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public abstract class a_2<T> extends DefaultPutResolver<T> {

    protected abstract ContentValues a(T object);

    protected abstract i b(T object);

    protected abstract c_2 c(T object);

    @Override
    protected InsertQuery mapToInsertQuery(T object) {
        return c(object).query;
    }

    @Override
    protected UpdateQuery mapToUpdateQuery(T object) {
        return b(object).query;
    }

    @Override
    protected ContentValues mapToContentValues(T object) {
        return a(object);
    }
}
