/*
 * Page of NewsBriefInfo entries tagged with a pagerID; the list starts empty.
 */
package com.valvovex.server.entity;

import java.util.ArrayList;

public class NewsItemList {
    public int pagerID;
    public ArrayList<NewsBriefInfo> news = new ArrayList<>();
}
