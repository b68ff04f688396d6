/*
 * Encodes a password into a fixed-length digest string.
 */
package com.cyvofen.client.teenage.common;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 登录密码编码：UTF-8 字节的 MD5，小写十六进制
 */
public final class PasswordEncoder {

    private PasswordEncoder() {}

    public static String encode(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps the signed byte to 0–255, and %02x keeps a leading zero, so each
                // byte gives two characters and the result is 32 long: -1 becomes "ff", 10 becomes
                // "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
