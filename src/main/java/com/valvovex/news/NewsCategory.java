/*
 * Pairs a tab's title string resource with the category id that is used to fetch that tab's news.
 */
package com.valvovex.news;

public class NewsCategory {
    int titleRes;
    String categoryId;

    public NewsCategory(int titleRes, String categoryId) {
        this.titleRes = titleRes;
        this.categoryId = categoryId;
    }
}
