/*
 * Plain data for one shop entry, with the defaults set in its field initialisers.
 */
package com.valvovex.user;

class MallItem {
    public String title;
    public String description;
    public int previewRes = 0;
    public int bannerRes = 0;
    public String tag = "";
    public int state = -1;
    public boolean selected = false;
    public int productId;
    public int titleRes;
}
