// Stand-in for StorIO's InsertQuery (final in the library, so wrapped) under the name the app code uses.
package com.g.a.c.d;

import com.pushtorefresh.storio.sqlite.queries.InsertQuery;

public final class c_2 {
    public final InsertQuery query;

    private c_2(InsertQuery query) {
        this.query = query;
    }

    public static Builder d() {
        return new Builder();
    }

    public static final class Builder {
        private final InsertQuery.Builder builder = InsertQuery.builder();

        public CompleteBuilder a(String table) {
            return new CompleteBuilder(builder.table(table));
        }
    }

    public static final class CompleteBuilder {
        private final InsertQuery.CompleteBuilder builder;

        private CompleteBuilder(InsertQuery.CompleteBuilder builder) {
            this.builder = builder;
        }

        public c_2 a() {
            return new c_2(builder.build());
        }
    }
}
