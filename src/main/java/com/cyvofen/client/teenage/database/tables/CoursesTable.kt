/*
 * Defines the schema of the courses table: the constants name the table and its columns for
 * building queries, and create runs the one CREATE TABLE statement for it.
 */
package com.cyvofen.client.teenage.database.tables

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.JvmStatic

object CoursesTable {
    const val TABLE = "courses"

    const val COLUMN_ID = "id"

    const val COLUMN_NAME = "name"

    const val COLUMN_HEAD_IMG = "head_img"

    const val COLUMN_VERSION = "version"

    const val COLUMN_TYPE = "type"

    const val COLUMN_UNIT_COUNT = "unit_count"

    const val COLUMN_STATE = "state"

    const val COLUMN_ADDED_AT = "added_at"

    @JvmStatic
    fun create(db: SQLiteDatabase) {
        // This statement has no IF NOT EXISTS, so calling create on a database that already has
        // the table throws. Declaring id INTEGER PRIMARY KEY makes it SQLite's rowid alias.
        db.execSQL("CREATE TABLE $TABLE(" +
                "$COLUMN_ID INTEGER PRIMARY KEY," +
                "$COLUMN_NAME TEXT DEFAULT \"\"," +
                "$COLUMN_HEAD_IMG TEXT DEFAULT \"\"," +
                "$COLUMN_VERSION INTEGER DEFAULT 0," +
                "$COLUMN_TYPE TEXT DEFAULT \"\"," +
                "$COLUMN_UNIT_COUNT INTEGER DEFAULT \"\"," +
                "$COLUMN_STATE INTEGER DEFAULT 0," +
                "$COLUMN_ADDED_AT INTEGER DEFAULT 0" +
                ")")
    }
}
