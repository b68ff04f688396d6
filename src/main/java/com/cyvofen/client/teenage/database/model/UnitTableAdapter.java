package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.g.a.c.d.c_2;
import com.g.a.c.d.i;

/**
 * Put resolver mapping {@link Stats} rows of the "stats" table.
 */
public class UnitTableAdapter extends com.g.a.c.c.d.a_2 {

    @Override
    @NonNull
    public ContentValues a(@NonNull Object entity) {
        return toContentValues((Stats) entity);
    }

    @Override
    @NonNull
    protected i b(@NonNull Object entity) {
        return buildQueryById((Stats) entity);
    }

    @Override
    @NonNull
    protected c_2 c(@NonNull Object entity) {
        return buildFullQuery((Stats) entity);
    }

    @NonNull
    protected i buildQueryById(@NonNull Stats entity) {
        return i.e().a("stats").b("id = ?").a(entity.id).a();
    }

    @NonNull
    protected c_2 buildFullQuery(@NonNull Stats entity) {
        return c_2.d().a("stats").a();
    }

    @NonNull
    public ContentValues toContentValues(@NonNull Stats entity) {
        ContentValues cv = new ContentValues(5);
        cv.put("level", entity.level);
        cv.put("id", entity.id);
        cv.put("tag", entity.tag);
        cv.put("content", entity.content);
        cv.put("ts", entity.timestamp);
        return cv;
    }

}
