/*
 * A logged event row in "stats" with a level, a tag, a timestamp and a content column that holds a
 * JSON object as text. The nested StatsPutResolver writes rows and leaves the id to the database
 * while it is still -1. StatsContent wraps the decoded JSON map with typed getters. Callers read
 * the map with getContent, change it, and must call setContent to turn it back into the content
 * string before the record is put.
 */
package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.bluelinelabs.logansquare.LoganSquare;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;
import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@StorIOSQLiteType(table = "stats")
public class Stats {

    public static final int KIND_CLICK = 1;

    public static final int KIND_VIEW = 2;

    /**
     * -1 marks a record with no database id yet; toContentValues checks for exactly this value.
     */
    @StorIOSQLiteColumn(name = "id", key = true)
    public int id = -1;

    @StorIOSQLiteColumn(name = "level")
    public int level;

    @StorIOSQLiteColumn(name = "tag")
    public String tag;

    @StorIOSQLiteColumn(name = "content")
    public String content;

    @StorIOSQLiteColumn(name = "ts")
    public long timestamp;

    // nested resolver to process this type
    public static class StatsPutResolver extends DefaultPutResolver {

        @NonNull
        @Override
        public ContentValues mapToContentValues(@NonNull Object object) {
            return toContentValues((Stats) object);
        }

        @NonNull
        @Override
        protected UpdateQuery mapToUpdateQuery(@NonNull Object object) {
            return buildUpdateQuery((Stats) object);
        }

        @NonNull
        @Override
        protected InsertQuery mapToInsertQuery(@NonNull Object object) {
            return buildInsertQuery((Stats) object);
        }

        @NonNull
        protected InsertQuery buildInsertQuery(@NonNull Stats object) {
            // Names only the table; whether id is included is decided in toContentValues.
            return InsertQuery.builder().table("stats").build();
        }

        /**
         * While id still holds the default, the bound argument is -1.
         */
        @NonNull
        protected UpdateQuery buildUpdateQuery(@NonNull Stats object) {
            // Updates by id only.
            return UpdateQuery.builder()
                .table("stats")
                .where("id = ?")
                .whereArgs(object.id)
                .build();
        }

        @NonNull
        public ContentValues toContentValues(@NonNull Stats object) {
            // Capacity 5 is the most columns written. For example, a Stats with id -1, level 2 and
            // tag "x" yields only level, tag, content and ts, and the new row gets its id from the
            // database.
            ContentValues values = new ContentValues(5);

            // -1 means not yet stored, so the id is left to the database
            if (object.id != -1) {
                values.put("id", object.id);
            }

            values.put("level", object.level);
            values.put("tag", object.tag);
            values.put("content", object.content);
            values.put("ts", object.timestamp);

            return values;
        }
    }

    /**
     * Map-backed holder for the decoded content JSON; the typed getters return a default instead
     * of throwing when a key is missing or holds the wrong kind of value.
     */
    public static class StatsContent {

        Map<String, Object> values;

        public StatsContent() {
            this.values = new HashMap<>();
        }

        /**
         * Keeps the given map itself, so later put calls write into that same map.
         */
        public StatsContent(Map<String, Object> values) {
            this.values = values;
        }

        public int getInt(String key) {
            final Object o = values.get(key);
            // A missing key or a non-numeric value such as the string "5" gives 0; a Double 3.7
            // gives 3 because intValue truncates.
            return (o != null && (o instanceof Number)) ? ((Number) o).intValue() : 0;
        }

        public long getLong(String key) {
            final Object o = values.get(key);
            return (o != null && (o instanceof Number)) ? ((Number) o).longValue() : 0L;
        }

        public float getFloat(String key) {
            final Object o = values.get(key);
            return (o != null && (o instanceof Number)) ? ((Number) o).floatValue() : 0.0f;
        }

        public double getDouble(String key) {
            final Object o = values.get(key);
            return (o != null && (o instanceof Number)) ? ((Number) o).doubleValue() : 0.0;
        }

        public String getString(String key) {
            final Object o = values.get(key);
            // A value that is not a String is returned through its toString(); a missing key gives
            // null.
            return (o instanceof String) ? (String) o : (o != null ? o.toString() : null);
        }

        /**
         * Returns this so several puts can be chained before setContent.
         */
        public StatsContent put(String key, Object value) {
            values.put(key, value);
            return this;
        }
    }

    /**
     * Each call parses content afresh into a new map, so edits to the returned object reach the
     * content string only after setContent; unreadable JSON gives an empty StatsContent.
     */
    public StatsContent getContent() {
        StatsContent statsContent;
        try {
            statsContent = new StatsContent(LoganSquare.parseMap(this.content, Object.class));
        } catch (IOException e) {
            statsContent = new StatsContent();
        }
        return statsContent;
    }

    public void setContent(StatsContent content) {
        try {
            // If serialization fails, content keeps its previous text.
            this.content = LoganSquare.serialize(content.values);
        } catch (IOException e) {
            // do nothing
        }
    }
}
