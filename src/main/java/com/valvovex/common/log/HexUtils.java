/*
 * Turns bytes into lowercase hex, two digits per byte: masking with 0xFF maps signed -1 to ff, and
 * a leading zero pads 0x0A to 0a.
 */
package com.valvovex.common.log;

public class HexUtils {

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        String tmp;
        for (byte b : bytes) {
            if ((b & 0xFF) < 0x10) {
                sb.append("0");
            }
            tmp = Integer.toHexString(b & 0xFF);
            sb.append(tmp);
        }
        return sb.toString();
    }
}
