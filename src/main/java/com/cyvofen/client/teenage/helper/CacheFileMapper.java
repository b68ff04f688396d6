package com.cyvofen.client.teenage.helper;

import java.io.File;

import rx.functions.Func1;

import com.github.piasy.rxandroidaudio.PlayConfig;

final class CacheFileMapper implements Func1<String, PlayConfig> {

    final File root;

    CacheFileMapper(File root) {
        this.root = root;
    }

    /**
     * The key is resolved against root, not the working directory.
     */
    @Override
    public PlayConfig call(String key) {
        return PlayConfig.file(new File(root, key)).build();
    }
}
