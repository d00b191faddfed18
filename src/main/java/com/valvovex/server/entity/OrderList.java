/*
 * Page of orders keyed by integer, with title, desktop and mobile URLs and a currency symbol.
 */
package com.valvovex.server.entity;

import java.util.HashMap;

public class OrderList {
    public String title;
    public String desktopURL;
    public String mobileURL;
    public String currencySymbol;

    public HashMap<Integer, Order> orders;
}
