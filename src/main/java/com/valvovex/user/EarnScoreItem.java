/*
 * Plain data for one earn-score row, read by EarnScoreAdapter.
 */
package com.valvovex.user;

class EarnScoreItem {

    public int id;
    public String title;
    public String summary;
    public String imageUrl;
    public String link;
    public int score;
}
