/*
 * Data holder for an order: identifiers, status, payment, delivery and completion fields, a
 * monetary amount, and a product line list that starts empty.
 */
package com.valvovex.server.entity;

import java.util.ArrayList;
import java.util.List;

public class Order {
    public int id;
    public String sn;
    public String type;
    public String status;
    public String payStatus;
    public String paidDate;
    public String deliveryStatus;
    public String deliveriedBy;
    public String deliveriedDate;
    public String finishedBy;
    public String finishedDate;
    public String waybill;
    public String confirmedDate;
    public String express;
    public double amount;
    public String payment;
    public String account;
    public String lang;
    public String address;
    public String note;
    public String createdDate;
    public List<Product> products = new ArrayList<>();

    /**
     * Exact, case-sensitive match against "paid"; a null or any other payStatus counts as unpaid.
     */
    public boolean isPaid() {
        return "paid".equals(payStatus);
    }

    /**
     * Line entry tying a productID to its orderID, with unit price, count, name and gSKU.
     */
    public static class Product {
        public int id;
        public int orderID;
        public int productID;
        public double price;
        public int count;
        public String productName;
        public String gSKU;
        public String lang;
    }
}
