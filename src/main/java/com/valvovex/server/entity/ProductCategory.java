/*
 * Data holder for a category node: parent and path, name and alias, grade and order, posting
 * counters, moderators and keywords, mostly held as strings, plus a string-to-string pathNames
 * map.
 */
package com.valvovex.server.entity;

import java.util.HashMap;

public class ProductCategory {
    public int id;
    public String lang;
    public String type;
    public String parent;
    public String path;
    public String name;
    public String alias;
    public String grade;
    public String order;
    public String link;
    public int unsaleable;
    public String abbr;
    public String posts;
    public String threads;
    public String readonly;
    public String postedBy;
    public String postedDate;
    public String postID;
    public String replyID;
    public String moderators;
    public String keywords;
    public String desc;
    public HashMap<String, String> pathNames;
}
