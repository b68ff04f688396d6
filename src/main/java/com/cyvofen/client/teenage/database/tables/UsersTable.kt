/*
 * Names the users table and its columns, and creates it with each row keyed by its token text.
 */
package com.cyvofen.client.teenage.database.tables

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.JvmStatic

object UsersTable {
    const val TABLE = "users"

    /**
     * Token is NOT NULL and the primary key, so at most one row exists per token.
     */
    const val COLUMN_TOKEN = "token"

    const val COLUMN_PHONE = "phone"

    const val COLUMN_AVATAR = "avatar"

    const val COLUMN_NICK = "nick"

    const val COLUMN_SUBJECT_BRANCH = "subject_branch"

    const val COLUMN_GRADE = "grade"

    const val COLUMN_GENDER = "gender"

    const val COLUMN_PROVINCE = "province"

    const val COLUMN_CITY = "city"

    @JvmStatic
    fun create(db: SQLiteDatabase) {
        // Columns are created in a different order from the constants, with grade and gender
        // before subject_branch, which matters only to code that reads cursors by position. There
        // is no IF NOT EXISTS, so a repeat call throws.
        db.execSQL("CREATE TABLE $TABLE(" +
                "$COLUMN_TOKEN TEXT NOT NULL PRIMARY KEY, " +
                "$COLUMN_PHONE TEXT DEFAULT \"\"," +
                "$COLUMN_AVATAR TEXT DEFAULT \"\"," +
                "$COLUMN_NICK TEXT DEFAULT \"\"," +
                "$COLUMN_GRADE TEXT DEFAULT \"\"," +
                "$COLUMN_GENDER TEXT DEFAULT \"\"," +
                "$COLUMN_SUBJECT_BRANCH TEXT DEFAULT \"\"," +
                "$COLUMN_PROVINCE TEXT DEFAULT \"\"," +
                "$COLUMN_CITY TEXT DEFAULT \"\");")
    }
}
