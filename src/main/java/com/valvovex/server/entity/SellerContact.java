/*
 * Plain holder for a seller's contact details, each kept as a string, with an empty no-argument
 * constructor.
 */
package com.valvovex.server.entity;

public class SellerContact {

    public String contacts;
    public String email;
    public String qq;
    public String weixin;
    public String phone;
    public String address;
    public String site;

    public SellerContact() {
    }
}
