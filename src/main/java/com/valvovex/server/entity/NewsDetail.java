/*
 * @Keep data holder for one full news record: text fields such as title, summary and content,
 * editing metadata, counters such as views, sticky and order, and an image list that starts empty.
 */
package com.valvovex.server.entity;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class NewsDetail {
    public int id;
    public String type;
    public String title;
    public String keywords;
    public String summary;
    public String content;
    public String addedBy;
    public String addedDate;
    public String status;
    public String editedDate;
    public String editor;
    public int views;
    public String alias;
    public String related;
    public String source;
    public int sticky;
    public String link;
    public String copyURL;
    public String copySite;
    public String author;
    public String contribution;
    public String topics;
    public int order;

    public List<Image> images = new ArrayList<>();

    @Keep
    public static class Image {
        public String fullURL;
        public String title;

        public Image() {

        }
    }
}
