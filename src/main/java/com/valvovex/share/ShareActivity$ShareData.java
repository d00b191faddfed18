package com.valvovex.share;

import java.io.Serializable;

/**
 * One promotion to share: its id, the page that earns the score when visited, the text sent with
 * it, the score it earns and the statistics (JSON) it is counted under.
 */
public class ShareActivity$ShareData implements Serializable {
    /**
     * Serializable so it can travel as an Intent extra. All fields are set once.
     */
    public final int id;
    /**
     * Sent as the link in the share text.
     */
    public final String imageUrl;
    public final String summary;
    public final int score;
    public final String statData;

    public ShareActivity$ShareData(int id, String imageUrl, String summary, int score, String statData) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.summary = summary;
        this.score = score;
        this.statData = statData;
    }
}
