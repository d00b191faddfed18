/*
 * Wrapper holding a NewsCategory list that starts empty rather than null.
 */
package com.valvovex.server.entity;

import java.util.ArrayList;

public class NewsCategoryList {
    public ArrayList<NewsCategory> categories = new ArrayList<>();
}
