/*
 * Data record for a shared link: an int id, score and view count, plus string fields such as the
 * link, short URL, language, method and added date.
 */
package com.valvovex.server.entity;

public class ShareLink {

    public int id;
    public String module;
    public String action;
    public String vars;
    public int score;
    public int views;

    public String name;
    public String link;
    public String lang;
    public String method;
    public String originalURL;
    public String shortUrl;
    public String addedDate;
    public String extra;

}
