// Stand-in for StorIO's StorIOSQLite under the name the app code uses. It wraps the real instance:
// a = executeSQL, b = get, c = put, d = delete. The nested classes wrap the real operation builders and prepared
// operations the app chains through (their types are never named in the app code): a = prepare / object /
// executeAsBlocking as the real slot order gives, e/f = the typed executeAsBlocking, d = asRxSingle.
package com.g.a.c;

import com.g.a.c.c.d.h;
import com.g.a.c.d.e_2;
import com.g.a.c.d.g;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResult;
import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResults;
import com.pushtorefresh.storio.sqlite.operations.delete.PreparedDelete;
import com.pushtorefresh.storio.sqlite.operations.delete.PreparedDeleteByQuery;
import com.pushtorefresh.storio.sqlite.operations.delete.PreparedDeleteCollectionOfObjects;
import com.pushtorefresh.storio.sqlite.operations.execute.PreparedExecuteSQL;
import com.pushtorefresh.storio.sqlite.operations.get.PreparedGet;
import com.pushtorefresh.storio.sqlite.operations.get.PreparedGetListOfObjects;
import com.pushtorefresh.storio.sqlite.operations.get.PreparedGetObject;
import com.pushtorefresh.storio.sqlite.operations.put.PreparedPut;
import com.pushtorefresh.storio.sqlite.operations.put.PreparedPutCollectionOfObjects;
import com.pushtorefresh.storio.sqlite.operations.put.PreparedPutObject;
import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio.sqlite.operations.put.PutResults;

import java.util.Collection;
import java.util.List;

import e.bn;
import rx.functions.Func1;

public abstract class d_2 {
    private final StorIOSQLite storIOSQLite;

    protected d_2(StorIOSQLite storIOSQLite) {
        this.storIOSQLite = storIOSQLite;
    }

    public ExecuteSQLBuilder a() {
        return new ExecuteSQLBuilder(storIOSQLite.executeSQL());
    }

    public GetBuilder b() {
        return new GetBuilder(storIOSQLite.get());
    }

    public PutBuilder c() {
        return new PutBuilder(storIOSQLite.put());
    }

    public DeleteBuilder d() {
        return new DeleteBuilder(storIOSQLite.delete());
    }

    public static final class ExecuteSQLBuilder {
        private final PreparedExecuteSQL.Builder builder;

        private ExecuteSQLBuilder(PreparedExecuteSQL.Builder builder) {
            this.builder = builder;
        }

        public ExecuteSQLCompleteBuilder a(g query) {
            return new ExecuteSQLCompleteBuilder(builder.withQuery(query.query));
        }
    }

    public static final class ExecuteSQLCompleteBuilder {
        private final PreparedExecuteSQL.CompleteBuilder builder;

        private ExecuteSQLCompleteBuilder(PreparedExecuteSQL.CompleteBuilder builder) {
            this.builder = builder;
        }

        public com.g.a.c.c.b.a_2 a() {
            return new com.g.a.c.c.b.a_2(builder.prepare());
        }
    }

    public static final class GetBuilder {
        private final PreparedGet.Builder builder;

        private GetBuilder(PreparedGet.Builder builder) {
            this.builder = builder;
        }

        public <T> GetObjectBuilder<T> b(Class<T> type) {
            return new GetObjectBuilder<>(builder.object(type));
        }

        public <T> GetListOfObjectsBuilder<T> a(Class<T> type) {
            return new GetListOfObjectsBuilder<>(builder.listOfObjects(type));
        }
    }

    public static final class GetObjectBuilder<T> {
        private final PreparedGetObject.Builder<T> builder;

        private GetObjectBuilder(PreparedGetObject.Builder<T> builder) {
            this.builder = builder;
        }

        public GetObjectCompleteBuilder<T> a(e_2 query) {
            return new GetObjectCompleteBuilder<>(builder.withQuery(query.query));
        }
    }

    public static final class GetObjectCompleteBuilder<T> {
        private final PreparedGetObject.CompleteBuilder<T> builder;

        private GetObjectCompleteBuilder(PreparedGetObject.CompleteBuilder<T> builder) {
            this.builder = builder;
        }

        public GetObject<T> a() {
            return new GetObject<>(builder.prepare());
        }
    }

    public static final class GetObject<T> {
        private final PreparedGetObject<T> operation;

        private GetObject(PreparedGetObject<T> operation) {
            this.operation = operation;
        }

        public T a() {
            return operation.executeAsBlocking();
        }

        public bn<T> d() {
            return bn.wrap(operation.asRxSingle());
        }
    }

    public static final class GetListOfObjectsBuilder<T> {
        private final PreparedGetListOfObjects.Builder<T> builder;

        private GetListOfObjectsBuilder(PreparedGetListOfObjects.Builder<T> builder) {
            this.builder = builder;
        }

        public GetListOfObjectsCompleteBuilder<T> a(e_2 query) {
            return new GetListOfObjectsCompleteBuilder<>(builder.withQuery(query.query));
        }
    }

    public static final class GetListOfObjectsCompleteBuilder<T> {
        private final PreparedGetListOfObjects.CompleteBuilder<T> builder;

        private GetListOfObjectsCompleteBuilder(PreparedGetListOfObjects.CompleteBuilder<T> builder) {
            this.builder = builder;
        }

        public GetListOfObjects<T> a() {
            return new GetListOfObjects<>(builder.prepare());
        }
    }

    public static final class GetListOfObjects<T> {
        private final PreparedGetListOfObjects<T> operation;

        private GetListOfObjects(PreparedGetListOfObjects<T> operation) {
            this.operation = operation;
        }

        public List<T> e() {
            return operation.executeAsBlocking();
        }

        public bn<List<T>> d() {
            return bn.wrap(operation.asRxSingle());
        }
    }

    public static final class PutBuilder {
        private final PreparedPut.Builder builder;

        private PutBuilder(PreparedPut.Builder builder) {
            this.builder = builder;
        }

        public <T> PutObjectBuilder<T> a(T object) {
            return new PutObjectBuilder<>(builder.object(object));
        }

        public <T> PutCollectionOfObjectsBuilder<T> a(Collection<T> objects) {
            return new PutCollectionOfObjectsBuilder<>(builder.objects(objects));
        }
    }

    public static final class PutObjectBuilder<T> {
        private final PreparedPutObject.Builder<T> builder;

        private PutObjectBuilder(PreparedPutObject.Builder<T> builder) {
            this.builder = builder;
        }

        public PutObject<T> a() {
            return new PutObject<>(builder.prepare());
        }
    }

    public static final class PutObject<T> {
        private final PreparedPutObject<T> operation;

        private PutObject(PreparedPutObject<T> operation) {
            this.operation = operation;
        }

        public h f() {
            return new h(operation.executeAsBlocking());
        }

        public bn<h> d() {
            return bn.wrap(operation.asRxSingle().map(new Func1<PutResult, h>() {
                @Override
                public h call(PutResult result) {
                    return new h(result);
                }
            }));
        }
    }

    public static final class PutCollectionOfObjectsBuilder<T> {
        private final PreparedPutCollectionOfObjects.Builder<T> builder;

        private PutCollectionOfObjectsBuilder(PreparedPutCollectionOfObjects.Builder<T> builder) {
            this.builder = builder;
        }

        public PutCollectionOfObjects<T> a() {
            return new PutCollectionOfObjects<>(builder.prepare());
        }
    }

    public static final class PutCollectionOfObjects<T> {
        private final PreparedPutCollectionOfObjects<T> operation;

        private PutCollectionOfObjects(PreparedPutCollectionOfObjects<T> operation) {
            this.operation = operation;
        }

        public PutResults<T> f() {
            return operation.executeAsBlocking();
        }
    }

    public static final class DeleteBuilder {
        private final PreparedDelete.Builder builder;

        private DeleteBuilder(PreparedDelete.Builder builder) {
            this.builder = builder;
        }

        public DeleteByQueryBuilder a(com.g.a.c.d.a_2 query) {
            return new DeleteByQueryBuilder(builder.byQuery(query.query));
        }

        public <T> DeleteCollectionOfObjectsBuilder<T> a(Collection<T> objects) {
            return new DeleteCollectionOfObjectsBuilder<>(builder.objects(objects));
        }
    }

    public static final class DeleteByQueryBuilder {
        private final PreparedDeleteByQuery.Builder builder;

        private DeleteByQueryBuilder(PreparedDeleteByQuery.Builder builder) {
            this.builder = builder;
        }

        public DeleteByQuery a() {
            return new DeleteByQuery(builder.prepare());
        }
    }

    public static final class DeleteByQuery {
        private final PreparedDeleteByQuery operation;

        private DeleteByQuery(PreparedDeleteByQuery operation) {
            this.operation = operation;
        }

        public com.g.a.c.c.a.c_2 f() {
            return new com.g.a.c.c.a.c_2(operation.executeAsBlocking());
        }

        public bn<com.g.a.c.c.a.c_2> d() {
            return bn.wrap(operation.asRxSingle().map(new Func1<DeleteResult, com.g.a.c.c.a.c_2>() {
                @Override
                public com.g.a.c.c.a.c_2 call(DeleteResult result) {
                    return new com.g.a.c.c.a.c_2(result);
                }
            }));
        }
    }

    public static final class DeleteCollectionOfObjectsBuilder<T> {
        private final PreparedDeleteCollectionOfObjects.Builder<T> builder;

        private DeleteCollectionOfObjectsBuilder(PreparedDeleteCollectionOfObjects.Builder<T> builder) {
            this.builder = builder;
        }

        public DeleteCollectionOfObjects<T> a() {
            return new DeleteCollectionOfObjects<>(builder.prepare());
        }
    }

    public static final class DeleteCollectionOfObjects<T> {
        private final PreparedDeleteCollectionOfObjects<T> operation;

        private DeleteCollectionOfObjects(PreparedDeleteCollectionOfObjects<T> operation) {
            this.operation = operation;
        }

        public DeleteResults<T> f() {
            return operation.executeAsBlocking();
        }
    }
}
