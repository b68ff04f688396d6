/*
 * Rebuilds a Stats from the current "stats" cursor row, reading all five columns by name; the id
 * read here replaces the -1 default, so the object is treated as stored when it is written back.
 */
package com.cyvofen.client.teenage.database.model;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class StatsCursorMapper extends DefaultGetResolver {

    @NonNull
    public Stats mapFromCursor(@NonNull Cursor cursor) {
        Stats object = new Stats();
        object.level = cursor.getInt(cursor.getColumnIndex("level"));
        object.id = cursor.getInt(cursor.getColumnIndex("id"));
        object.tag = cursor.getString(cursor.getColumnIndex("tag"));
        object.content = cursor.getString(cursor.getColumnIndex("content"));
        object.timestamp = cursor.getLong(cursor.getColumnIndex("ts"));
        return object;
    }
}
