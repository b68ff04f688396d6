package com.cyvofen.client.teenage.helper;

final class LongParser implements e.d.z<String, Long> {

    @Override
    public Long a(String str) {
        try {
            // Null, non-numeric or beyond long range all give 0L.
            return Long.valueOf(str);
        } catch (Throwable throwable) {
            return 0L;
        }
    }
}
