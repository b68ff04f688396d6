/*
 * Holds the process-wide StorIOSQLite for the download database, which lives in a file under the
 * app root directory, and creates its slices table the first time the database opens. init must be
 * called before getInstance, which returns null until then. Only the first init builds the
 * instance, and it registers the Slice type mapping so Slice objects can be put, read and deleted
 * through StorIO.
 */
package com.cyvofen.client.teenage.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyvofen.client.teenage.TeenageApp;
import com.orhanobut.logger.Logger;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.pushtorefresh.storio.sqlite.impl.DefaultStorIOSQLite;

import java.io.File;

public class DownloadDatabase extends SQLiteOpenHelper {

    private static final String DB_NAME = "dl.sqlite";

    private static final int VERSION = 1;

    private static StorIOSQLite instance = null;

    public static void init(Context context) {
        if (instance == null) {
            synchronized (DownloadDatabase.class) {
                if (instance == null) {
                    // defaultScheduler(null) means no scheduler is applied to Rx calls such as
                    // asRxSingle by default.
                    instance = DefaultStorIOSQLite.builder()
                            .sqliteOpenHelper(new DownloadDatabase(context, new File(TeenageApp.getRootDir(), DB_NAME).getAbsolutePath(), null, VERSION))
                            .defaultScheduler(null)
                            .addTypeMapping(Slice.class, new SliceTypeMapping()).build();
                }
            }
        }
    }

    public static StorIOSQLite getInstance() {
        return instance;
    }

    public DownloadDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A failure creating the slices table is logged and rethrown, so the open is tried again.
        try {
            SliceSchema.createTable(db);
        } catch (Exception e) {
            Logger.e(e, "create dl.sqlite");
            throw e;
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
