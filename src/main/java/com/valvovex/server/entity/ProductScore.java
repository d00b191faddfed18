/*
 * @Keep data holder pairing a gSKU, name and description with an integer score.
 */
package com.valvovex.server.entity;

import android.support.annotation.Keep;

@Keep
public class ProductScore {
    public int id;
    public String gSKU;
    public int score;
    public String name;
    public String desc;

    public ProductScore() {

    }
}
