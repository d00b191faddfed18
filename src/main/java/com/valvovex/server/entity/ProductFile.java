/*
 * Data holder for a file attached to an object by objectType and objectID, with size and download
 * data, image and video flags, and full, large, middle and small URLs.
 */
package com.valvovex.server.entity;

public class ProductFile {
    public int id;
    public String title;
    public String primary;
    public String extension;
    public String pathname;
    public String objectType;
    public int objectID;
    public int width;
    public int height;
    public int downloads;
    public String addedBy;
    public String addedDate;
    public String editor;
    public String size;
    public String extra;
    public String lang;
    /**
     * The leading underscore is needed because public is a Java keyword.
     */
    public String _public;
    public int score;

    public boolean isImage;
    public boolean isVideo;

    public String fullURL;
    public String largeURL;
    public String middleURL;
    public String smallURL;
}
