/*
 * Product listing page: title, keywords, description, URLs, seller contact, category and an
 * integer-keyed products map.
 */
package com.valvovex.server.entity;

import java.util.HashMap;

public class ProductList {
    public String title;
    public String keywords;
    public String desc;

    public String desktopURL;
    public String mobileURL;

    public SellerContact contact;
    public ProductCategory category;
    public HashMap<Integer, Product> products;
}
