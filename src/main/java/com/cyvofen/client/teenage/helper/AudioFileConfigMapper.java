package com.cyvofen.client.teenage.helper;

import java.io.File;

import rx.functions.Func1;

import com.github.piasy.rxandroidaudio.PlayConfig;

final class AudioFileConfigMapper implements Func1<String, PlayConfig> {

    final File root;

    AudioFileConfigMapper(File root) {
        this.root = root;
    }

    /**
     * The file name is resolved against root, not the working directory.
     */
    @Override
    public PlayConfig call(String fileName) {
        return PlayConfig.file(new File(root, fileName)).build();
    }
}
