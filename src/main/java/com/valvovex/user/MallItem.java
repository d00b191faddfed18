package com.valvovex.user;

/**
 * state starts at -1 and tag starts empty until they are filled in.
 */
class MallItem {
    public String title;
    public String imageUrl;
    public int score = 0;
    public int stock = 0;
    public String tag = "";
    public int state = -1;
    public boolean selected = false;
    public int kind;
    public int sortOrder;
}
