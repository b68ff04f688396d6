package com.f.a;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Printer;
import com.orhanobut.logger.Settings;

/**
 * Stand-in for Orhanobut Logger 1.x's Logger under its obfuscated name: hands every call on to the real Logger.
 * a(String) is init, but single-String debug calls bind to it too: it logs the string at debug once the logger
 * is set up, and inits only when a Settings method is called on what it returns.
 */
public final class f {
    private static boolean initialised;

    private f() {
    }

    public static Config a(String tag) {
        if (initialised) {
            Logger.d((Object) tag);
        }
        return new Config(tag);
    }

    public static void a(String message, Object... args) {
        Logger.d(message, args);
    }

    public static void a(Object object) {
        Logger.d(object);
    }

    public static void a(Throwable throwable, String message, Object... args) {
        Logger.e(throwable, message, args);
    }

    public static TagPrinter b(String tag) {
        return new TagPrinter(Logger.t(tag));
    }

    public static void b(String message, Object... args) {
        Logger.e(message, args);
    }

    public static void c(String message, Object... args) {
        Logger.i(message, args);
    }

    public static void d(String message, Object... args) {
        Logger.v(message, args);
    }

    public static void f(String message, Object... args) {
        Logger.wtf(message, args);
    }

    /** Settings, made on first use by Logger.init(tag): a() hideThreadInfo, a/b(int) methodCount/Offset. */
    public static final class Config {
        private final String tag;
        private Settings settings;

        Config(String tag) {
            this.tag = tag;
        }

        private Settings settings() {
            if (settings == null) {
                settings = Logger.init(tag);
                initialised = true;
            }
            return settings;
        }

        public Config a() {
            settings().hideThreadInfo();
            return this;
        }

        public Config a(int count) {
            settings().methodCount(count);
            return this;
        }

        public Config b(int offset) {
            settings().methodOffset(offset);
            return this;
        }

        public Config a(final d_2 adapter) {
            settings().logAdapter(new LogAdapter() {
                @Override
                public void d(String tag, String message) {
                    adapter.a(tag, message);
                }

                @Override
                public void e(String tag, String message) {
                    adapter.b(tag, message);
                }

                @Override
                public void w(String tag, String message) {
                    adapter.c(tag, message);
                }

                @Override
                public void i(String tag, String message) {
                    adapter.d(tag, message);
                }

                @Override
                public void v(String tag, String message) {
                    adapter.e(tag, message);
                }

                @Override
                public void wtf(String tag, String message) {
                    adapter.f(tag, message);
                }
            });
            return this;
        }
    }

    /** Printer for one tag: e is v. */
    public static final class TagPrinter {
        private final Printer printer;

        TagPrinter(Printer printer) {
            this.printer = printer;
        }

        public void e(String message, Object... args) {
            printer.v(message, args);
        }
    }
}
