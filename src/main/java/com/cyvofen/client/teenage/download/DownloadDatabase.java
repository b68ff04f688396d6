package com.cyvofen.client.teenage.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyvofen.client.teenage.TeenageApp;
import com.orhanobut.logger.Logger;

import java.io.File;

public class DownloadDatabase extends SQLiteOpenHelper {

    private static final String DB_NAME = "dl.sqlite";

    private static final int VERSION = 1;

    private static com.g.a.c.d_2 instance = null;

    /**
     * Initialises lazily once, and later calls do nothing, so the first Context wins. The file
     * dl.sqlite lives under the app root directory.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (DownloadDatabase.class) {
                if (instance == null) {
                    instance = com.g.a.c.b.b_2.h()
                            .a(new DownloadDatabase(context, new File(TeenageApp.getRootDir(), DB_NAME).getAbsolutePath(), null, VERSION))
                            .a(Slice.class, new SliceStore()).a();
                }
            }
        }
    }

    /**
     * Returns null until init has run.
     */
    public static com.g.a.c.d_2 getInstance() {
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
