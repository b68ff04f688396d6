/*
 * Names the units table and its columns, and creates it if missing. Each row holds a course_id and
 * unit_id pair plus name, image, lecture and quiz fields, and each path sits beside an md5 text
 * column.
 */
package com.cyvofen.client.teenage.database.tables

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.JvmStatic

object UnitsTable {
    const val TABLE = "units"

    const val COLUMN_COURSE_ID = "course_id"

    const val COLUMN_UNIT_ID = "unit_id"

    const val COLUMN_NAME = "name"

    const val COLUMN_QUIZ_TYPE = "quiz_type"

    const val COLUMN_HEAD_IMG = "head_img"

    const val COLUMN_LECTURE_PATH = "lecture_path"

    const val COLUMN_LECTURE_MD5 = "lecture_md5"

    const val COLUMN_LECTURE_DURATION = "lecture_duration"

    const val COLUMN_QUIZ_PATH = "quiz_path"

    const val COLUMN_QUIZ_MD5 = "quiz_md5"

    @JvmStatic
    fun create(db: SQLiteDatabase) {
        // Column order here follows the constant order. With no key, the same course_id and
        // unit_id pair may appear in several rows, and IF NOT EXISTS makes a repeat call a no-op.
        db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE(" +
                "$COLUMN_COURSE_ID INTEGER," +
                "$COLUMN_UNIT_ID INTEGER," +
                "$COLUMN_NAME TEXT DEFAULT \"\"," +
                "$COLUMN_QUIZ_TYPE TEXT DEFAULT \"\"," +
                "$COLUMN_HEAD_IMG TEXT DEFAULT \"\"," +
                "$COLUMN_LECTURE_PATH TEXT DEFAULT \"\"," +
                "$COLUMN_LECTURE_MD5 TEXT DEFAULT \"\"," +
                "$COLUMN_LECTURE_DURATION INTEGER DEFAULT 0," +
                "$COLUMN_QUIZ_PATH TEXT DEFAULT \"\"," +
                "$COLUMN_QUIZ_MD5 TEXT DEFAULT \"\")" )
    }
}
