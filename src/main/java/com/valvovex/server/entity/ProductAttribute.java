/*
 * Ordered label and value pair attached to a product id, with a language code.
 */
package com.valvovex.server.entity;

public class ProductAttribute {
    public int id;
    public String lang;
    public int product;
    public String label;
    public String value;
    public int order;
}
