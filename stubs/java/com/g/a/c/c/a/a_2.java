// Stand-in for StorIO's DefaultDeleteResolver under the name the app code uses: mapToDeleteQuery hands on to a.
package com.g.a.c.c.a;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public abstract class a_2<T> extends DefaultDeleteResolver<T> {

    protected abstract com.g.a.c.d.a_2 a(T object);

    @Override
    protected DeleteQuery mapToDeleteQuery(T object) {
        return a(object).query;
    }
}
