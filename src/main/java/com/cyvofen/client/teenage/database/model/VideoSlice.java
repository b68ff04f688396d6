/*
 * Describes one titled segment of a video, running from start to end, with a URL. It is read from
 * JSON through VideoSlice$$JsonObjectMapper.
 */
package com.cyvofen.client.teenage.database.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class VideoSlice {

    @JsonField
    public int start;
    @JsonField
    public int end;
    @JsonField
    public String url;
    @JsonField
    public String title;

    @Override
    public String toString() {
        return "VideoSlice{" +
                "start=" + start +
                ", end=" + end +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * Both bounds are inclusive. For example, with start 10 and end 20, both 10 and 20 return true
     * and 21 returns false. If start is greater than end, no timestamp matches.
     */
    public boolean contains(int timestamp) {
        return start <= timestamp && end >= timestamp;
    }
}
