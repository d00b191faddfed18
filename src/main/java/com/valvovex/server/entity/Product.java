/*
 * Data holder for a product record: descriptive text, price as a string, stock counts, editing
 * metadata, view and comment statistics, plus attributes, images, files and integer-keyed
 * categories.
 */
package com.valvovex.server.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Product {
    public int id;
    public String lang;
    public String mall;
    public String name;
    public String model;
    public String origin;
    public String brand;
    public String color;
    public String price;
    public String unit;
    public int amount;
    public int unsaleable;
    public String promotion;
    public String keywords;
    public String content;
    public String desc;
    public String addedDate;
    public String author;
    public String editor;
    public String editedDate;
    public String status;
    public ArrayList<String> path;
    public int order;
    public String js;
    public String css;
    public int views;
    public int comments;
    public int sticky;
    public String alias;

    /**
     * Apart from Image.list, these collections are never initialised here and stay null when the
     * data omits them.
     */
    public ArrayList<ProductAttribute> attributes;
    public Image image;
    public ArrayList<ProductFile> images;
    public ArrayList<ProductFile> files;
    public HashMap<Integer, ProductCategory> categories;

    /**
     * Groups one primary ProductFile with a list of further files that starts empty.
     */
    public static class Image {
        public ProductFile primary;
        public List<ProductFile> list = new ArrayList<>();
    }
}
