package com.bumptech.glide;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Stand-in for Glide's Glide under its obfuscated name: a(Fragment) is with(); the chain hands on to the real builders. */
public final class m {
    private m() {
    }

    public static Manager a(Fragment fragment) {
        return new Manager(Glide.with(fragment));
    }

    /** RequestManager: a(Integer) is load. */
    public static final class Manager {
        private final RequestManager manager;

        Manager(RequestManager manager) {
            this.manager = manager;
        }

        public Request a(Integer resourceId) {
            return new Request(manager.load(resourceId));
        }
    }

    /** DrawableRequestBuilder: a is diskCacheStrategy, bitmapTransform and into. */
    public static final class Request {
        private DrawableRequestBuilder<Integer> builder;

        Request(DrawableRequestBuilder<Integer> builder) {
            this.builder = builder;
        }

        public Request a(com.bumptech.glide.load.b.c_2 strategy) {
            builder = builder.diskCacheStrategy(DiskCacheStrategy.valueOf(strategy.name()));
            return this;
        }

        public Request a(com.bumptech.glide.load.g<Bitmap>[] transformations) {
            builder = builder.bitmapTransform(transformations);
            return this;
        }

        public void a(ImageView view) {
            builder.into(view);
        }
    }
}
