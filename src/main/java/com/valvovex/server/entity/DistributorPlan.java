/*
 * Plain data holder for a plan record with a code, country, valid and total counts, payment
 * status, dates, email and ids.
 */
package com.valvovex.server.entity;

public class DistributorPlan {
    public String title;
    public String name;
    public String code;
    public String country;
    public int validNum;
    public int totalNum;
    public String payStatus;
    public String addedDate;
    public String validDate;
    public String email;

    public int id;
    public int configId;
}
