/*
 * Names the unit_records table and its columns, and creates it with a single CREATE TABLE.
 */
package com.cyvofen.client.teenage.database.tables

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.JvmStatic

object UnitRecordsTable {
    const val TABLE = "unit_records"

    const val COLUMN_COURSE_ID = "course_id"

    const val COLUMN_UNIT_ID = "unit_id"

    const val COLUMN_STATE = "state"

    const val COLUMN_LEARNED_AT = "learned_at"

    const val COLUMN_FLAG = "flag"

    @JvmStatic
    fun create(db: SQLiteDatabase) {
        // Without IF NOT EXISTS, this throws if the table is already there. Course_id and unit_id
        // have no key or NOT NULL, so duplicate or null pairs are stored as given.
        db.execSQL("CREATE TABLE $TABLE(" +
                "$COLUMN_COURSE_ID INTEGER, " +
                "$COLUMN_UNIT_ID INTEGER," +
                "$COLUMN_STATE INTEGER DEFAULT 0," +
                "$COLUMN_LEARNED_AT INTEGER DEFAULT 0," +
                "$COLUMN_FLAG INTEGER DEFAULT 0);")
    }
}
