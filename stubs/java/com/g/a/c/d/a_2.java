// Stand-in for StorIO's DeleteQuery (final in the library, so wrapped) under the name the app code uses.
package com.g.a.c.d;

import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public final class a_2 {
    public final DeleteQuery query;

    private a_2(DeleteQuery query) {
        this.query = query;
    }

    public static Builder e() {
        return new Builder();
    }

    public static final class Builder {
        private final DeleteQuery.Builder builder = DeleteQuery.builder();

        public CompleteBuilder a(String table) {
            return new CompleteBuilder(builder.table(table));
        }
    }

    // No a(String) here: single-String where-args calls must reach a(Object...).
    public static final class CompleteBuilder {
        private final DeleteQuery.CompleteBuilder builder;

        private CompleteBuilder(DeleteQuery.CompleteBuilder builder) {
            this.builder = builder;
        }

        public CompleteBuilder b(String where) {
            builder.where(where);
            return this;
        }

        public CompleteBuilder a(Object... whereArgs) {
            builder.whereArgs(whereArgs);
            return this;
        }

        public a_2 a() {
            return new a_2(builder.build());
        }
    }
}
