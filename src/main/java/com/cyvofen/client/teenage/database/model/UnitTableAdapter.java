package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.z;

import com.g.a.c.d.c_2;
import com.g.a.c.d.i;

/**
 * Put resolver mapping {@link StatsRecord} rows of the "stats" table.
 */
public class UnitTableAdapter extends com.g.a.c.c.d.a_2 {

    @Override
    @z
    public ContentValues a(@z Object entity) {
        return toContentValues((StatsRecord) entity);
    }

    @Override
    @z
    protected i b(@z Object entity) {
        return buildQueryById((StatsRecord) entity);
    }

    @Override
    @z
    protected c_2 c(@z Object entity) {
        return buildFullQuery((StatsRecord) entity);
    }

    @z
    protected i buildQueryById(@z StatsRecord entity) {
        return i.e().a("stats").b("id = ?").a(entity.id).a();
    }

    @z
    protected c_2 buildFullQuery(@z StatsRecord entity) {
        return c_2.d().a("stats").a();
    }

    @z
    public ContentValues toContentValues(@z StatsRecord entity) {
        ContentValues cv = new ContentValues(5);
        cv.put("level", entity.level);
        cv.put("id", entity.id);
        cv.put("tag", entity.tag);
        cv.put("content", entity.content);
        cv.put("ts", entity.timestamp);
        return cv;
    }

}
