/*
 * Row model for the timeline list. itemType is ITEM_NEWS for stored feeds and ITEM_BANNER for the
 * pinned hot-news entry.
 */
package com.valvovex.user;

class TimelineItem {
    String title;
    String subtitle;
    String link;
    String source;
    String imageUrl;
    String header;
    String linkImageUrl;
    long timestamp;

    byte itemType = ITEM_NEWS;

    /**
     * Item type of timeline page
     */
    public static final byte ITEM_NEWS = 1;
    public static final byte ITEM_BANNER = 0;
}
