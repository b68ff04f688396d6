/*
 * Names the slices table and its columns and creates the table if it is absent. url and id are NOT
 * NULL, and start, end and progress default to 0. No primary key or unique constraint is declared.
 */
package com.cyvofen.client.teenage.download;

import android.database.sqlite.SQLiteDatabase;

public class SliceSchema {

    public static final String TABLE_NAME = "slices";

    public static final String COLUMN_URL = "url";

    public static final String COLUMN_ID = "id";

    public static final String COLUMN_START = "start";

    public static final String COLUMN_END = "end";

    public static final String COLUMN_PROGRESS = "progress";

    public static void createTable(SQLiteDatabase db) {
        String sb = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                COLUMN_URL + " TEXT NOT NULL," +
                COLUMN_ID + " INTEGER NOT NULL," +
                COLUMN_START + " INTEGER DEFAULT 0," +
                COLUMN_END + " INTEGER DEFAULT 0," +
                COLUMN_PROGRESS + " INTEGER DEFAULT 0)";

        db.execSQL(sb);
    }
}
