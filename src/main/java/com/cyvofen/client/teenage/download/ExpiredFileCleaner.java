/*
 * Deletes the regular files in one directory whose last modification is more than seven days old,
 * as TimeUtils.daysBetween counts days, and leaves subdirectories alone. Returns 0 on success and
 * -1 if anything throws. That includes listFiles returning null for a missing directory, which
 * makes the loop throw.
 */
package com.cyvofen.client.teenage.download;

import com.cyvofen.client.teenage.common.TimeUtils;

import java.io.File;
import java.util.concurrent.Callable;

class ExpiredFileCleaner implements Callable<Integer> {

    final DownloadManager manager;
    final File dir;

    ExpiredFileCleaner(DownloadManager manager, File dir) {
        this.manager = manager;
        this.dir = dir;
    }

    @Override
    public Integer call() throws Exception {
        return cleanFiles();
    }

    public Integer cleanFiles() throws Exception {
        try {
            File[] files = dir.listFiles();
            for(File f:files){
                if(f.isFile()) {
                    long lastModified = f.lastModified();
                    if(TimeUtils.daysBetween(System.currentTimeMillis(), lastModified) > 7)
                        f.delete();
                }
            }

            return 0;
        } catch (Throwable throwable) {
            return -1;
        }
    }
}
