/*
 * File helpers for directories, deletion, zip extraction and reading JSON lists. unzip uses
 * ensureDirectory for the target and parent folders, and closeQuietly so an error from close
 * cannot replace the copy's own exception. readObjectList defers its parse into a Single.
 */
package com.cyvofen.client.teenage.common;

import com.bluelinelabs.logansquare.LoganSquare;

import rx.Single;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件操作
 */
public final class FileUtils {

    private FileUtils() {}

    public static void ensureDirectory(File dir) {
        if (!dir.isDirectory()) {
            // The result of mkdirs is ignored, so a failure only shows up later, when the
            // directory is used.
            dir.mkdirs();
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Deletes a file, or a directory with everything under it; a missing file is not an error.
     */
    public static void deleteRecursively(File file) throws IOException {
        // listFiles is null for a plain file or a missing path, which ends the recursion; children
        // go first because a directory must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    /**
     * Extracts every entry of the zip under target; entries that would leave target are refused.
     */
    public static void unzip(File zip, File target) throws IOException {
        ensureDirectory(target);
        // The trailing separator keeps a sibling such as /data/app2 from passing a prefix check
        // against /data/app.
        String root = target.getCanonicalPath() + File.separator;
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        try {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                File out = new File(target, entry.getName());
                // Canonical paths resolve .. segments and links, so an entry like ../x falls
                // outside root and aborts the whole extraction; files already written stay on
                // disk.
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad zip entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    ensureDirectory(out);
                    continue;
                }
                ensureDirectory(out.getParentFile());
                OutputStream os = new BufferedOutputStream(new FileOutputStream(out));
                try {
                    // The read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                        os.write(buffer, 0, n);
                    }
                } finally {
                    closeQuietly(os);
                }
            }
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Parses the file as a JSON list of clazz when subscribed.
     */
    public static <T> Single<List<T>> readObjectList(final File file, final Class<T> clazz) {
        // fromCallable defers opening and parsing until subscription, and an exception thrown
        // there reaches the subscriber's onError.
        return Single.fromCallable(new Callable<List<T>>() {
            @Override
            public List<T> call() throws Exception {
                InputStream in = new FileInputStream(file);
                try {
                    return LoganSquare.parseList(in, clazz);
                } finally {
                    closeQuietly(in);
                }
            }
        });
    }
}
