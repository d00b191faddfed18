/*
 * Wrapper holding a list of NewsBriefInfo entries that starts empty rather than null.
 */
package com.valvovex.server.entity;

import java.util.ArrayList;
import java.util.List;

public class HotNewsData {
    public List<NewsBriefInfo> news = new ArrayList<>();
}
