/*
 * Produces a short lowercase hex signature for a string, a list of strings or raw bytes. It adds
 * the bytes of a type label and of the data onto a fixed start value, mixes that sum once and
 * hex-encodes the result; verification recomputes the signature and compares. BatchUploader signs
 * each upload payload with signString.
 */
package com.cyvofen.client.teenage.stats;

import java.util.List;

public class Signer {

    private static final long FACTOR_A = 2835163628L;

    private static final long FACTOR_B = 664547L;

    private static final long FACTOR_C = 1543572893L;

    private static final String CHARSET = "UTF-8";

    /**
     * Returns null for null input or when encoding fails. The label bytes are part of the sum, so
     * the same text signed through signList starts from a different sum.
     */
    public static String signString(String text) {
        if (null == text) {
            return null;
        }

        try {
            return computeSignature(text.getBytes(CHARSET), "string");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Items are joined with no separator, so ["ab","c"] and ["a","bc"] sign the same; a null item
     * is appended as the text null.
     */
    public static String signList(List<String> items) {
        if (null == items) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        for (String it : items) {
            sb.append(it);
        }

        try {
            return computeSignature(sb.toString().getBytes(CHARSET), "list");
        } catch (Exception e) {
            return null;
        }
    }

    public static String signBytes(byte[] data) {
        return computeSignature(data, "bytes");
    }

    /**
     * Returns false whenever the recomputed signature is null, so null content never verifies, not
     * even against a null signature.
     */
    public static boolean verifyString(String content, String signature) {
        String check = signString(content);
        return null != check && check.equals(signature);
    }

    public static boolean verifyList(List<String> contents, String signature) {
        String check = signList(contents);
        return null != check && check.equals(signature);
    }

    public static boolean verifyBytes(byte[] data, String signature) {
        String check = signBytes(data);
        return null != check && check.equals(signature);
    }

    public static String computeSignature(byte[] data, String type) {
        if (data == null || type == null) {
            return null;
        }

        byte[] typeBytes;
        try {
            typeBytes = type.getBytes(CHARSET);
        } catch (Exception e) {
            typeBytes = new byte[] {2, 1, 4};
        }

        // Java bytes are signed, so the bytes of non-ASCII characters (0x80 and above) subtract
        // from the sum.
        long seed = FACTOR_A;
        for (byte b: typeBytes) {
            seed = seed + b;
        }

        for (byte b: data) {
            seed = seed + b;
        }

        // add the extra content trait
        String seedStr = "" + (Math.abs(seed));
        // dim is the digit count of the sum. Example: "a" signed as "string" sums to 2835164388,
        // giving dim 10 and a remainder of 388.
        int dim = seedStr.length();
        // Continuing the example: the first factor is 10 + 6645470 × 388 + 1543572893 =
        // 4122015263. Multiplied by 2835164388 this exceeds the long range and wraps, and the
        // absolute value of the result is then hex-encoded.
        seed = (dim + (FACTOR_B * dim * (seed % 1000) + FACTOR_C)) * seed;

        String hash = Long.toHexString(Math.abs(seed));
        return hash.toLowerCase();
    }
}
