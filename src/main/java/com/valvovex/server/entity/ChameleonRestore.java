/*
 * Data holder pairing a dataVersion string with a url string.
 */
package com.valvovex.server.entity;

public class ChameleonRestore {
    public String dataVersion;
    public String url;

    public ChameleonRestore() {

    }
}
