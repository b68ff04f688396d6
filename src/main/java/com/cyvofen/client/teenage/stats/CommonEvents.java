/*
 * Action names stored under the action key of each stats event.
 */
package com.cyvofen.client.teenage.stats;

public class CommonEvents {
    public static final String CLICK = "btn_click";

    public static final String VIEW_TIME = "view_time";

    public static final String SHARE = "share";
}
