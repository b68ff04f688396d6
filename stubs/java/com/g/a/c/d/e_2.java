// Stand-in for StorIO's Query (final in the library, so wrapped) under the name the app code uses.
package com.g.a.c.d;

import com.pushtorefresh.storio.sqlite.queries.Query;

public final class e_2 {
    public final Query query;

    private e_2(Query query) {
        this.query = query;
    }

    public static Builder k() {
        return new Builder();
    }

    public static final class Builder {
        private final Query.Builder builder = Query.builder();

        public CompleteBuilder a(String table) {
            return new CompleteBuilder(builder.table(table));
        }
    }

    // No a(String) here: single-String where-args calls must reach a(Object...).
    public static final class CompleteBuilder {
        private final Query.CompleteBuilder builder;

        private CompleteBuilder(Query.CompleteBuilder builder) {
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

        public CompleteBuilder e(String orderBy) {
            builder.orderBy(orderBy);
            return this;
        }

        public CompleteBuilder a(int limit) {
            builder.limit(limit);
            return this;
        }

        public e_2 a() {
            return new e_2(builder.build());
        }
    }
}
