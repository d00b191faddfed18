/*
 * Holds a list of ProductScore entries that starts out empty, not null.
 */
package com.valvovex.server.entity;

import java.util.ArrayList;

public class ProductScoreList {

    public ArrayList<ProductScore> inAppProducts = new ArrayList<ProductScore>();

    public ProductScoreList() {
    }

}
