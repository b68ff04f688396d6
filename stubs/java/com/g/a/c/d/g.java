// Stand-in for StorIO's RawQuery (final in the library, so wrapped) under the name the app code uses.
package com.g.a.c.d;

import com.pushtorefresh.storio.sqlite.queries.RawQuery;

public final class g {
    public final RawQuery query;

    private g(RawQuery query) {
        this.query = query;
    }

    public static Builder f() {
        return new Builder();
    }

    public static final class Builder {
        private final RawQuery.Builder builder = RawQuery.builder();

        public CompleteBuilder a(String query) {
            return new CompleteBuilder(builder.query(query));
        }
    }

    public static final class CompleteBuilder {
        private final RawQuery.CompleteBuilder builder;

        private CompleteBuilder(RawQuery.CompleteBuilder builder) {
            this.builder = builder;
        }

        public CompleteBuilder a(Object... args) {
            builder.args(args);
            return this;
        }

        public g a() {
            return new g(builder.build());
        }
    }
}
