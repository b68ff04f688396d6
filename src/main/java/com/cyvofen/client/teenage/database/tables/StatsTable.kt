/*
 * Names the stats table and its columns, and creates it with an index on tag. Both statements use
 * IF NOT EXISTS, so calling create again leaves an existing table and index as they are.
 */
package com.cyvofen.client.teenage.database.tables

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.JvmStatic

object StatsTable {
    const val TABLE = "stats"

    const val COLUMN_ID = "id"

    const val COLUMN_LEVEL = "level"

    const val COLUMN_TAG = "tag"

    const val COLUMN_TS = "ts"

    const val COLUMN_CONTENT = "content"

    @JvmStatic
    fun create(db: SQLiteDatabase) {
        // AUTOINCREMENT keeps ids from being reused after rows are deleted, and SQLite tracks this
        // in its sqlite_sequence table.
        db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE(" +
                "$COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "$COLUMN_LEVEL INTEGER DEFAULT 0," +
                "$COLUMN_TAG TEXT DEFAULT \"\"," +
                "$COLUMN_TS INTEGER DEFAULT 0," +
                "$COLUMN_CONTENT TEXT DEFAULT \"\")")
        // This runs after the table exists. The index serves queries that filter or sort on tag,
        // and its name must be unique across the whole database.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_on_tag ON $TABLE($COLUMN_TAG)")
    }
}
