/*
 * Wrapper holding a single NewsDetail in its news field, null until set.
 */
package com.valvovex.server.entity;

public class NewsDetailData {
    public NewsDetail news;

    public NewsDetailData() {

    }
}
