package com.cyvofen.client.teenage.helper;

final class BooleanParser implements e.d.z<String, Boolean> {

    @Override
    public Boolean a(String str) {
        try {
            // "1" is true; "0", "true", null or any other text is false.
            return Integer.valueOf(str) == 1;
        } catch (Throwable throwable) {
            return false;
        }
    }
}
