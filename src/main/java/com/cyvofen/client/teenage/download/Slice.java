package com.cyvofen.client.teenage.download;

import java.io.File;

/**
 * Byte range [start, end) of a download, keyed by url and id. progress is bytes done from start;
 * file is not stored.
 */
@com.g.a.c.a.b_2(a = "slices")
public class Slice {

    @com.g.a.c.a.a_2(a = "url", b = true)
    public String url;

    @com.g.a.c.a.a_2(a = "id", b = true)
    public int id;

    @com.g.a.c.a.a_2(a = "start")
    public int start;

    @com.g.a.c.a.a_2(a = "end")
    public int end;

    @com.g.a.c.a.a_2(a = "progress")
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
