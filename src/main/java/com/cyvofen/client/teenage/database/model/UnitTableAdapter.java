package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.z;

import com.g.a.c.d.c_2;
import com.g.a.c.d.i;

/**
 * Put resolver mapping {@link Stats} rows of the "stats" table.
 */
public class UnitTableAdapter extends com.g.a.c.c.d.a_2 {

    @Override
    @z
    public ContentValues a(@z Object entity) {
        return toContentValues((Stats) entity);
    }

    @Override
    @z
    protected i b(@z Object entity) {
        return buildQueryById((Stats) entity);
    }

    @Override
    @z
    protected c_2 c(@z Object entity) {
        return buildFullQuery((Stats) entity);
    }

    @z
    protected i buildQueryById(@z Stats entity) {
        return i.e().a("stats").b("id = ?").a(entity.id).a();
    }

    @z
    protected c_2 buildFullQuery(@z Stats entity) {
        return c_2.d().a("stats").a();
    }

    @z
    public ContentValues toContentValues(@z Stats entity) {
        ContentValues cv = new ContentValues(5);
        cv.put("level", entity.level);
        cv.put("id", entity.id);
        cv.put("tag", entity.tag);
        cv.put("content", entity.content);
        cv.put("ts", entity.timestamp);
        return cv;
    }

}
