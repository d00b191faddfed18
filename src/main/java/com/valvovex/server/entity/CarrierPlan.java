/*
 * Plain data holder for a plan record: title, name, mcc and mnc, country, a meidStart to meidEnd
 * range, payment status, dates and email.
 */
package com.valvovex.server.entity;

public class CarrierPlan {
    public int configid;
    public String title;
    public String name;
    public String mcc;
    public String mnc;
    public String country;
    public String meidStart;
    public String meidEnd;
    public String payStatus;
    public String addedDate;
    public String validDate;
    public String email;

    public int id;
}
