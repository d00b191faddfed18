/*
 * One SHARE_RECORD row: a share id key and a share time, both nullable.
 */
package com.valvovex.database.model;

/**
 * The DAO sets shareId to the row id after an insert.
 */
public class ShareRecord {
    private Long shareId;
    private Long shareTime;

    public ShareRecord() {
    }

    /**
     * Used by the DAO when reading rows; arguments follow the column order.
     */
    public ShareRecord(Long shareId, Long shareTime) {
        this.shareId = shareId;
        this.shareTime = shareTime;
    }

    public Long getShareId() {
        return shareId;
    }

    public void setShareId(Long shareId) {
        this.shareId = shareId;
    }

    public Long getShareTime() {
        return shareTime;
    }

    public void setShareTime(Long shareTime) {
        this.shareTime = shareTime;
    }
}
