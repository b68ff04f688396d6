// Stand-in for StorIO's UpdateQuery (final in the library, so wrapped) under the name the app code uses.
package com.g.a.c.d;

import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public final class i {
    public final UpdateQuery query;

    private i(UpdateQuery query) {
        this.query = query;
    }

    public static Builder e() {
        return new Builder();
    }

    public static final class Builder {
        private final UpdateQuery.Builder builder = UpdateQuery.builder();

        public CompleteBuilder a(String table) {
            return new CompleteBuilder(builder.table(table));
        }
    }

    // No a(String) here: single-String where-args calls must reach a(Object...).
    public static final class CompleteBuilder {
        private final UpdateQuery.CompleteBuilder builder;

        private CompleteBuilder(UpdateQuery.CompleteBuilder builder) {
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

        public i a() {
            return new i(builder.build());
        }
    }
}
