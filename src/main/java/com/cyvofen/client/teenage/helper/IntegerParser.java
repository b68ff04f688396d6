package com.cyvofen.client.teenage.helper;

final class IntegerParser implements e.d.z<String, Integer> {

    @Override
    public Integer a(String str) {
        try {
            // Null, non-numeric or beyond int range all give 0.
            return Integer.valueOf(str);
        } catch (Throwable throwable) {
            return 0;
        }
    }
}
