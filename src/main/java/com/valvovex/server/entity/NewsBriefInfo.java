/*
 * @Keep data holder for a news summary: id, title, index image strings, a type string alongside
 * TYPE_IMAGE and TYPE_ARTICLE constants, and view and comment counts.
 */
package com.valvovex.server.entity;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class NewsBriefInfo {
    public static String TYPE_IMAGE = "image";
    public static String TYPE_ARTICLE = "article";

    public int id;
    public String title;
    public ArrayList<String> indexImages = new ArrayList<>();
    public String type;
    public int views;
    public int commentsNum;

    public NewsBriefInfo() {

    }
}
