/*
 * Supplies the value sent in the Cookie header of each request.
 */
package com.cyvofen.client.teenage.rpc;

public interface CookieSource {

    public static final String COOKIE_HEADER = "Cookie";

    public String buildCookie();

}
