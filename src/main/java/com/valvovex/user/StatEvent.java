package com.valvovex.user;

/**
 * What a share is counted under; EarnScoreAdapter puts it, as JSON, into the share data.
 */
class StatEvent {
    String category;
    String action;
    int id;

    /**
     * Stores the values as given; nothing here checks for null or range.
     */
    StatEvent(String category, String action, int id) {
        this.category = category;
        this.action = action;
        this.id = id;
    }
}
