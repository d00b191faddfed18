/*
 * Product page payload: title, keywords, description, desktop and mobile URLs, the product, a
 * seller contact and its category.
 */
package com.valvovex.server.entity;

public class ProductDetail {
    public String title;
    public String keywords;
    public String desc;

    public String desktopURL;
    public String mobileURL;

    public Product product;
    public SellerContact contact;
    public ProductCategory category;
}
