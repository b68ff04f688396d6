// Stand-in for StorIO's SQLiteTypeMapping under the name the app code uses: d = builder(), whose a(...) calls are
// putResolver, getResolver, deleteResolver and build.
package com.g.a.c;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;
import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResolver;
import com.pushtorefresh.storio.sqlite.operations.get.GetResolver;
import com.pushtorefresh.storio.sqlite.operations.put.PutResolver;

public class c_2<T> extends SQLiteTypeMapping<T> {

    protected c_2(PutResolver<T> putResolver, GetResolver<T> getResolver, DeleteResolver<T> deleteResolver) {
        super(putResolver, getResolver, deleteResolver);
    }

    public static <T> Builder<T> d() {
        return new Builder<>(SQLiteTypeMapping.<T>builder());
    }

    public static final class Builder<T> {
        private final SQLiteTypeMapping.Builder<T> builder;

        private Builder(SQLiteTypeMapping.Builder<T> builder) {
            this.builder = builder;
        }

        public PutResolverBuilder<T> a(PutResolver<T> putResolver) {
            return new PutResolverBuilder<>(builder.putResolver(putResolver));
        }
    }

    public static final class PutResolverBuilder<T> {
        private final SQLiteTypeMapping.PutResolverBuilder<T> builder;

        private PutResolverBuilder(SQLiteTypeMapping.PutResolverBuilder<T> builder) {
            this.builder = builder;
        }

        public GetResolverBuilder<T> a(GetResolver<T> getResolver) {
            return new GetResolverBuilder<>(builder.getResolver(getResolver));
        }
    }

    public static final class GetResolverBuilder<T> {
        private final SQLiteTypeMapping.GetResolverBuilder<T> builder;

        private GetResolverBuilder(SQLiteTypeMapping.GetResolverBuilder<T> builder) {
            this.builder = builder;
        }

        public CompleteBuilder<T> a(DeleteResolver<T> deleteResolver) {
            return new CompleteBuilder<>(builder.deleteResolver(deleteResolver));
        }
    }

    public static final class CompleteBuilder<T> {
        private final SQLiteTypeMapping.CompleteBuilder<T> builder;

        private CompleteBuilder(SQLiteTypeMapping.CompleteBuilder<T> builder) {
            this.builder = builder;
        }

        public SQLiteTypeMapping<T> a() {
            return builder.build();
        }
    }
}
