/*
 * @Keep data holder for a news category's alias, name and numeric id.
 */
package com.valvovex.server.entity;

import android.support.annotation.Keep;

@Keep
public class NewsCategory {
    public String alias;
    public String name;
    public int id;

    public NewsCategory() {

    }
}
