/*
 * Builds one process-wide StorIOSQLite instance over a SQLite file kept under the app root
 * directory, and creates the tables on first open. init must run before getInstance, which returns
 * null until then. Repeated init calls return early once the instance exists, and a synchronized
 * block with a second check stops two threads from both building it. SQLiteOpenHelper does not
 * open the file in its constructor, so onCreate runs on the first access that opens the database,
 * not inside init. Each model class reaches its table through the type mapping registered for it
 * in init.
 */
package com.cyvofen.client.teenage.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyvofen.client.teenage.TeenageApp;
import com.cyvofen.client.teenage.database.model.Course;
import com.cyvofen.client.teenage.database.model.CourseState;
import com.cyvofen.client.teenage.database.model.CourseStateTypeMapping;
import com.cyvofen.client.teenage.database.model.CourseTypeMapping;
import com.cyvofen.client.teenage.database.model.KeyValue;
import com.cyvofen.client.teenage.database.model.KeyValueTypeMapping;
import com.cyvofen.client.teenage.database.model.Stats;
import com.cyvofen.client.teenage.database.model.StatsCursorMapper;
import com.cyvofen.client.teenage.database.model.StatsDeleteResolver;
import com.cyvofen.client.teenage.database.model.Unit;
import com.cyvofen.client.teenage.database.model.UnitRecord;
import com.cyvofen.client.teenage.database.model.UnitRecordTypeMapping;
import com.cyvofen.client.teenage.database.model.UnitTypeMapping;
import com.cyvofen.client.teenage.database.model.User;
import com.cyvofen.client.teenage.database.model.UserTypeMapping;
import com.cyvofen.client.teenage.database.tables.CoursesTable;
import com.cyvofen.client.teenage.database.tables.KVSTable;
import com.cyvofen.client.teenage.database.tables.QuizRecordsTable;
import com.cyvofen.client.teenage.database.tables.StatsTable;
import com.cyvofen.client.teenage.database.tables.UnitRecordsTable;
import com.cyvofen.client.teenage.database.tables.UnitsTable;
import com.cyvofen.client.teenage.database.tables.UsersTable;
import com.orhanobut.logger.Logger;
import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.pushtorefresh.storio.sqlite.impl.DefaultStorIOSQLite;

import java.io.File;

public class AppDatabase extends SQLiteOpenHelper {

    /**
     * Shared instance. It is null until init has built it and is never reset afterwards.
     */
    private static StorIOSQLite storIOSQLite = null;

    public static void init(Context context) {
        // Unlocked fast path, so calls after the first one skip the monitor entirely.
        if (storIOSQLite != null) {
            return;
        }
        synchronized (AppDatabase.class) {
            // Checked again under the lock because another thread may have finished building the
            // instance while this one waited to enter.
            if (storIOSQLite != null) {
                return;
            }
            // The helper is given an absolute path, so the database file lives under
            // TeenageApp.getRootDir() rather than the default databases directory. Every model
            // class stored through this instance needs an entry here. Stats is built inline from
            // its put resolver, cursor mapper and delete resolver instead of a TypeMapping class.
            storIOSQLite = DefaultStorIOSQLite.builder()
                    .sqliteOpenHelper(new AppDatabase(context, new File(TeenageApp.getRootDir(), DATABASE_NAME).getAbsolutePath(), null, DATABASE_VERSION))
                    .defaultScheduler(null)
                    .addTypeMapping(User.class, new UserTypeMapping())
                    .addTypeMapping(KeyValue.class, new KeyValueTypeMapping())
                    .addTypeMapping(Course.class, new CourseTypeMapping())
                    .addTypeMapping(CourseState.class, new CourseStateTypeMapping())
                    .addTypeMapping(Unit.class, new UnitTypeMapping())
                    .addTypeMapping(UnitRecord.class, new UnitRecordTypeMapping())
                    .addTypeMapping(Stats.class, SQLiteTypeMapping.builder()
                            .putResolver(new Stats.StatsPutResolver())
                            .getResolver(new StatsCursorMapper())
                            .deleteResolver(new StatsDeleteResolver())
                            .build()
                    )
                    .build();
        }
    }

    /**
     * Returns the instance built by init, or null if init has not run yet.
     */
    public static StorIOSQLite getInstance() {
        return storIOSQLite;
    }

    /**
     * Joined with TeenageApp.getRootDir() in init, so the file is named teenage.sqlite inside that
     * directory.
     */
    private static final String DATABASE_NAME = "teenage.sqlite";
    /**
     * Passed to SQLiteOpenHelper. When a stored file has a lower version than this,
     * SQLiteOpenHelper calls onUpgrade with the old and new numbers.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * The name argument may be an absolute path, as init passes it, and the helper then opens that
     * exact file.
     */
    public AppDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // SQLiteOpenHelper wraps onCreate in a transaction, so if any create call throws, the
        // tables created before it are rolled back with it.
        try {
            UsersTable.create(database);
            KVSTable.create(database);

            CoursesTable.create(database);
            UnitsTable.create(database);
            UnitRecordsTable.create(database);

            QuizRecordsTable.create(database);

            StatsTable.create(database);
        } catch (Exception ex) {
            Logger.e(ex, "create " + DATABASE_NAME);
            // Rethrown so that the open fails and is tried again, rather than leaving a database
            // marked as created with tables missing.
            throw ex;
        }
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
