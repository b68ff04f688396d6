/*
 * Parameter keys and the default product for stats event content. EventBuilder.send fills in the
 * package-private keys, and callers set the public ones through addParam.
 */
package com.cyvofen.client.teenage.stats;

public class LogKeys {

    static final String APP_CATEGORY = "teenage";

    static final String KEY_PRODUCT = "product";
    static final String KEY_ACTION = "action";
    static final String KEY_LOG_TIME = "log_time";

    public static final String COUNT = "count";

    public static final String TIME = "time";

    public static final String NAME = "name";

    public static final String ID = "id";

    public static final String MEDIA = "media";

    public static final String COURSE_ID = "course_id";

    public static final String UNIT_ID = "unit_id";

}
