/*
 * Hashes a string's bytes in the platform default charset with a MessageDigest and returns the
 * digest as lowercase hex through HexUtils; an unknown algorithm name yields null.
 */
package com.valvovex.common.log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    public static String md5(String s) {
        return digest(s, "MD5");
    }

    public static String md5Short(String s) {
        String md5 = md5(s);
        if (md5 != null) {
            // Keeps hex characters 8 to 23 of the 32-character MD5 text, giving a 16-character
            // string.
            md5 = md5.substring(8, 24);
        }
        return md5;
    }

    public static String digest(String s, String algorithm) {
        String hash = null;
        try {
            byte[] bytes = s.getBytes();
            MessageDigest digest = MessageDigest.getInstance(
                    (algorithm == null || algorithm.equals("")) ? "SHA-256" : algorithm);
            digest.update(bytes);

            bytes = digest.digest();

            hash = HexUtils.toHex(bytes);
        } catch (NoSuchAlgorithmException e) {
        }
        return hash;
    }
}
