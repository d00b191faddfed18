/*
 * Data for one timeline entry: text content, publish time and a read flag, keyed by a generated id
 * stored in the _id column.
 */
package com.valvovex.database.model;

public class TimelineFeed {
    /**
     * Null until the entry is inserted; TimelineFeedDao then sets it to the generated row id.
     */
    private Long rowId;
    private String content;

    /**
     * DatabaseManager sorts and pages feeds by this value, newest first.
     */
    private Long publishTime;
    /**
     * Stored as 1 or 0, and null when the column is NULL.
     */
    private Boolean read;

    public TimelineFeed() {
    }

    public TimelineFeed(Long rowId, String content, Long publishTime, Boolean read) {
        this.rowId = rowId;
        this.content = content;
        this.publishTime = publishTime;
        this.read = read;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }
}
