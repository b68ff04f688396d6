/*
 * Keeps onboarding-guide flags as bits of one integer stored in KvStore under
 * USER_GUIDE_FLAGS_KEY. hasFlag reads that integer, and addFlag ORs a bit into it and writes it
 * back.
 */
package com.cyvofen.client.teenage.helper;

/**
 * 新手导引标记位
 */

public class GuideFlags {

    /**
     * One bit each; FLAG_ONE | FLAG_LECTURE_NOVICE_PROMPT is 3.
     */
    public final static int FLAG_ONE = 1;
    public final static int FLAG_LECTURE_NOVICE_PROMPT = 1 << 1;

    public static boolean hasFlag(int flag) {
        // Blocks until the read completes. A stored value that does not parse as an int reads as
        // 0, meaning no flags set.
        int flags = KvStore.getInteger(KvStore.USER_GUIDE_FLAGS_KEY).toBlocking().value();

        // When several bits are passed together, the result is true if any one of them is set.
        return (flags & flag) > 0;
    }

    public static void addFlag(int flag) {
        int flags = KvStore.getInteger(KvStore.USER_GUIDE_FLAGS_KEY).toBlocking().value();

        flags |= flag;

        // subscribe() starts the write without waiting, so addFlag returns before the new value is
        // stored.
        KvStore.putInt(KvStore.USER_GUIDE_FLAGS_KEY, flags).subscribe();
    }
}
