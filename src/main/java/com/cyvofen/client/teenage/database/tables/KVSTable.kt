/*
 * Names the kvs table and its two columns, and creates that table.
 */
package com.cyvofen.client.teenage.database.tables

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.JvmStatic

/**
 * 保存 key - value 结构的 cache。
 */
object KVSTable {
    const val TABLE = "kvs"

    const val COLUMN_KEY = "key"

    const val COLUMN_VALUE = "value"

    @JvmStatic
    fun create(db: SQLiteDatabase) {
        // Key is NOT NULL and the primary key, so a plain insert of a key that already exists
        // fails.
        db.execSQL("CREATE TABLE $TABLE(" +
                "$COLUMN_KEY TEXT NOT NULL PRIMARY KEY, " +
                "$COLUMN_VALUE TEXT DEFAULT \"\");")
    }
}
