/*
 * Links one app widget id to a contact lookup URI; WidgetContactDao stores one row per widget.
 */
package com.valvovex.database.model;

public class WidgetContact {
    /**
     * Primary key; saving again with the same id replaces the earlier row.
     */
    private Long appWidgetId;
    private String lookupUri;

    public WidgetContact() {
    }

    public WidgetContact(Long appWidgetId, String lookupUri) {
        this.appWidgetId = appWidgetId;
        this.lookupUri = lookupUri;
    }

    public Long getAppWidgetId() {
        return appWidgetId;
    }

    public void setAppWidgetId(Long appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public String getLookupUri() {
        return lookupUri;
    }

    public void setLookupUri(String lookupUri) {
        this.lookupUri = lookupUri;
    }
}
