/*
 * Public static string constants that other code reads as keys and placeholders. The first five
 * are short keys, the next five are "$(...)" placeholder tokens and the rest are asset names. They
 * are not final, so any code can reassign them for everyone.
 */
package com.flurry.a;

public class eo {
    public static String a = "vm";
    public static String b = "vsa";
    public static String c = "va";
    public static String d = "vpw";
    public static String e = "vph";
    public static String f = "$(V_MUTED)";
    public static String g = "$(V_SKIP_AVAIL)";
    public static String h = "$(V_AUTOPLAYED)";
    public static String i = "$(V_PLAYER_WIDTH)";
    public static String j = "$(V_PLAYER_HEIGHT)";
    public static String k = "secOrigImg";
    public static String l = "secHqImage";
    public static String m = "secImage";
    public static String n = "videoUrl";
    public static String o = "callToAction";
    public static String p = "internalOnly";
    public static String q = "secHqBrandingLogo";
}
