/*
 * One byte range of a download, stored as a row of the slices table and keyed by url and id. start
 * is inclusive and end exclusive. progress counts the bytes already written from start, so the
 * next byte to fetch is start + progress, and the slice is done once that reaches end. file is not
 * a column and must be set after loading.
 */
package com.cyvofen.client.teenage.download;

import java.io.File;

import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

@StorIOSQLiteType(table = "slices")
public class Slice {

    @StorIOSQLiteColumn(name = "url", key = true)
    public String url;

    @StorIOSQLiteColumn(name = "id", key = true)
    public int id;

    @StorIOSQLiteColumn(name = "start")
    public int start;

    @StorIOSQLiteColumn(name = "end")
    public int end;

    @StorIOSQLiteColumn(name = "progress")
    public int progress;

    public File file;

    @Override
    public String toString() {
        return "Slice{" +
                "url='" + url + '\'' +
                ", id=" + id +
                ", start=" + start +
                ", end=" + end +
                ", progress=" + progress +
                ", file=" + file +
                '}';
    }
}
