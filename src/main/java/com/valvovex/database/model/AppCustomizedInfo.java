/*
 * Data for one app's customized title and icon, keyed by component name and stored through
 * AppCustomizedInfoDao, whose column order matches the full constructor's arguments.
 */
package com.valvovex.database.model;

public class AppCustomizedInfo {
    /**ComponentName of app*/
    private String componentName;
    /** customized title of this app*/
    private String title;

    /** icon of this app*/
    private byte[] icon;

    /** icon url of this app*/
    private String iconUrl;

    /**
     * Defaults to false only when the no-arg constructor is used. The full constructor, which the
     * DAO calls, sets null when the column is NULL, so callers must allow for null.
     */
    private Boolean enableTitle = false;

    private Boolean enableIcon = false;

    public AppCustomizedInfo() {
    }

    /**
     * The argument order matches the table's column order: key, title, icon bytes, icon URL, then
     * the two flags.
     */
    public AppCustomizedInfo(String componentName, String title, byte[] icon, String iconUrl,
                             Boolean enableTitle, Boolean enableIcon) {
        this.componentName = componentName;
        this.title = title;
        this.icon = icon;
        this.iconUrl = iconUrl;
        this.enableTitle = enableTitle;
        this.enableIcon = enableIcon;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public byte[] getIcon() {
        return icon;
    }

    /**
     * Keeps the array passed in, not a copy, so later changes to that array show up here.
     */
    public void setIcon(byte[] icon) {
        this.icon = icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Boolean getEnableTitle() {
        return enableTitle;
    }

    public void setEnableTitle(Boolean enableTitle) {
        this.enableTitle = enableTitle;
    }

    public Boolean getEnableIcon() {
        return enableIcon;
    }

    public void setEnableIcon(Boolean enableIcon) {
        this.enableIcon = enableIcon;
    }
}
