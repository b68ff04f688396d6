/*
 * Names the quiz_records table and its columns, and creates the table if it is missing.
 */
package com.cyvofen.client.teenage.database.tables

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.JvmStatic

object QuizRecordsTable {
    const val TABLE = "quiz_records"

    const val COLUMN_COURSE_ID = "course_id"

    const val COLUMN_QUIZ_ID = "quiz_id"

    /**
     * The constant is called SCORE, but the column it names is quiz_score.
     */
    const val COLUMN_SCORE = "quiz_score"

    const val COLUMN_UPDATED_AT = "updated_at"

    @JvmStatic
    fun create(db: SQLiteDatabase) {
        // The table has no key or unique constraint, so several rows may share the same course_id
        // and quiz_id pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE(" +
                "$COLUMN_COURSE_ID INTEGER NOT NULL," +
                "$COLUMN_QUIZ_ID INTEGER NOT NULL," +
                "$COLUMN_SCORE INTEGER DEFAULT 0," +
                "$COLUMN_UPDATED_AT INTEGER DEFAULT 0)")
    }
}
