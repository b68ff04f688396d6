/*
 * Key-value store over the kvs table that keeps every value as a string. Typed getters and putters
 * convert values on the way in and out. Reads pass the row through KvValueExtractor and then a
 * parser that swallows errors and returns a default. Object and list writes serialize to JSON with
 * LoganSquare before going through putString. Keys are dot-joined scope and name, and the prefix
 * operations match them with SQL LIKE.
 */
package com.cyvofen.client.teenage.helper;

import android.text.TextUtils;

import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.KeyValue;
import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResult;
import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio.sqlite.queries.Query;

import rx.Single;
import rx.schedulers.Schedulers;

import java.util.List;

/**
 * store for on-off or meta data
 */
public final class KvStore {

    /**
     * Used to build keys in join and to split them in lastSegment; lastSegment escapes it because
     * String.split takes a regex, where a bare dot matches any character.
     */
    public final static String SEPARATOR = ".";
    /**
     * 用于存放全局配置信息
     */
    public final static String GLOB_SCOPE = "glob";

    /**
     * 用于存放用户的配置信息
     */
    public final static String USER_SCOPE = "user";

    /**
     * Evaluated at class initialisation to "glob.legacy_web".
     */
    public final static String GLOB_LEGACY_WEB_KEY = join(GLOB_SCOPE, "legacy_web");

    /**
     * 用户引导模块的标记
     */
    public final static String USER_GUIDE_FLAGS_KEY = join(USER_SCOPE, "guide_flags");

    private KvStore() {}

    /**
     * Example: join(USER_SCOPE, "guide_flags") gives "user.guide_flags", which is how
     * USER_GUIDE_FLAGS_KEY is built.
     */
    public static String join(String... args) {
        return TextUtils.join(SEPARATOR, args);
    }

    /**
     * Returns the text after the last dot, so "user.guide_flags" gives "guide_flags". A key with
     * no dot comes back whole.
     */
    public static String lastSegment(String key) {
        String[] parts = key.split("\\" + SEPARATOR);

        return parts[parts.length - 1];
    }

    /**
     * Matches the key exactly. The extractor turns a null row into a null string, which the typed
     * parsers below then map to their defaults.
     */
    public static Single<String> getString(String key) {
        Query query = Query.builder()
                .table("kvs")
                .where("key = ?")
                .whereArgs(new Object[]{key})
                .build();

        return AppDatabase.getInstance()
                .get()
                .object(KeyValue.class)
                .withQuery(query)
                .prepare()
                .asRxSingle()
                .map(new KvValueExtractor());
    }

    /**
     * True only for a stored integer 1, matching the "1"/"0" encoding written by putBoolean.
     */
    public static Single<Boolean> getBoolean(String key) {
        return getString(key).map(new BooleanParser());
    }

    /**
     * A missing or malformed value comes out as 0, which cannot be told apart from a stored 0.
     */
    public static Single<Integer> getInteger(String key) {
        return getString(key).map(new IntegerParser());
    }

    public static Single<Long> getLong(String key) {
        return getString(key).map(new LongParser());
    }

    /**
     * A parse failure emits null rather than an error.
     */
    public static <T> Single<T> getObject(String key, final Class<T> clazz) {
        return getString(key).map(new ObjectParser(clazz));
    }

    /**
     * A parse failure emits an empty immutable list rather than an error.
     */
    public static <T> Single<List<T>> getList(String key, final Class<T> clazz) {
        return getString(key).map(new ListParser(clazz));
    }

    /**
     * Every other put method in this class ends up here, so all values reach the table as strings.
     */
    public static Single<PutResult> putString(String key, String value) {
        return AppDatabase.getInstance()
                .put()
                .object(KeyValue.of(key, value))
                .prepare()
                .asRxSingle();
    }

    /**
     * Stores "1" or "0", which getBoolean reads back through BooleanParser.
     */
    public static Single<PutResult> putBoolean(String key, boolean value) {
        return putString(key, value ? "1" : "0");
    }

    public static Single<PutResult> putInt(String key, int value) {
        return putString(key, Integer.toString(value));
    }

    public static Single<PutResult> putLong(String key, long value) {
        return putString(key, Long.toString(value));
    }

    public static <T> Single<PutResult> putObject(String key, T obj) {
        // Serialization runs on subscription, and a serialization error fails the Single before
        // anything is written. observeOn moves the put step onto the computation scheduler.
        return Single.fromCallable(new ObjectSerializer<>(obj))
                .observeOn(Schedulers.computation())
                .flatMap(new StringPutter(key));
    }

    public static <T> Single<PutResult> putList(String key, List<T> list) {
        // Same chain as putObject, but with ListSerializer and ListPutter.
        return Single.fromCallable(new ListSerializer<>(list))
                .observeOn(Schedulers.computation())
                .flatMap(new ListPutter(key));
    }

    public static Single<DeleteResult> deleteByKey(String key) {
        DeleteQuery query = DeleteQuery.builder()
                .table("kvs")
                .where("key = ?")
                .whereArgs(new Object[]{key})
                .build();

        return AppDatabase.getInstance()
                .delete()
                .byQuery(query)
                .prepare()
                .asRxSingle();
    }

    public static Single<List<KeyValue>> listByPrefix(String prefix) {
        // prefix + "%" is a LIKE pattern, so any % or _ inside prefix also acts as a wildcard.
        // Passing "user." matches every user-scope key.
        Query query = Query.builder()
                .table("kvs")
                .where("key LIKE ?")
                .whereArgs(new Object[]{prefix + "%"})
                .build();

        return AppDatabase.getInstance()
                .get()
                .listOfObjects(KeyValue.class)
                .withQuery(query)
                .prepare()
                .asRxSingle();
    }

    public static Single<DeleteResult> deleteByPrefix(String prefix) {
        // Uses the same LIKE pattern as listByPrefix, so it deletes exactly the rows that call
        // would list.
        DeleteQuery query = DeleteQuery.builder()
                .table("kvs")
                .where("key LIKE ?")
                .whereArgs(new Object[]{prefix + "%"})
                .build();

        return AppDatabase.getInstance()
                .delete()
                .byQuery(query)
                .prepare()
                .asRxSingle();
    }
}
