// Stand-in for StorIO's DefaultStorIOSQLite under the name the app code uses: h = builder(); the builder's a(...)
// calls are sqliteOpenHelper, addTypeMapping and build. Built without a default scheduler, so the asRx* operations
// run where the caller subscribes them, as in the StorIO version the app was written against.
package com.g.a.c.b;

import android.database.sqlite.SQLiteOpenHelper;

import com.g.a.c.d_2;
import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.pushtorefresh.storio.sqlite.impl.DefaultStorIOSQLite;

public class b_2 extends d_2 {

    private b_2(StorIOSQLite storIOSQLite) {
        super(storIOSQLite);
    }

    public static Builder h() {
        return new Builder();
    }

    public static final class Builder {
        private final DefaultStorIOSQLite.Builder builder = DefaultStorIOSQLite.builder();

        public CompleteBuilder a(SQLiteOpenHelper sqliteOpenHelper) {
            return new CompleteBuilder(builder.sqliteOpenHelper(sqliteOpenHelper).defaultScheduler(null));
        }
    }

    public static final class CompleteBuilder {
        private final DefaultStorIOSQLite.CompleteBuilder builder;

        private CompleteBuilder(DefaultStorIOSQLite.CompleteBuilder builder) {
            this.builder = builder;
        }

        public <T> CompleteBuilder a(Class<T> type, SQLiteTypeMapping<T> typeMapping) {
            builder.addTypeMapping(type, typeMapping);
            return this;
        }

        public b_2 a() {
            return new b_2(builder.build());
        }
    }
}
