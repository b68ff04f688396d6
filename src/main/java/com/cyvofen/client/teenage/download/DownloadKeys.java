/*
 * String key names for a download's URL and its target file.
 */
package com.cyvofen.client.teenage.download;

public class DownloadKeys {

    public static final String URL_KEY = "url";

    public static final String FILE_KEY = "file";
}
