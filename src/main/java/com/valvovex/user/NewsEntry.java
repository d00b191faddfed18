package com.valvovex.user;

/**
 * Parsed from stored JSON by field name, so the field names are the JSON keys.
 */
public class NewsEntry {
    public String a;
    public String b;
    public String c;
}
