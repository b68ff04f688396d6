package com.cyvofen.client.teenage.helper;

import java.io.File;

import rx.functions.Func1;

final class CacheFileMapper implements Func1<String, com.c.a.a.d_2> {

    final File root;

    CacheFileMapper(File root) {
        this.root = root;
    }

    /**
     * The key is resolved against root, not the working directory.
     */
    @Override
    public com.c.a.a.d_2 call(String key) {
        return com.c.a.a.d_2.a(new File(root, key)).a();
    }
}
