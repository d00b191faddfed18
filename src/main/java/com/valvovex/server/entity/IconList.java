/*
 * Wrapper holding a PackageIcon list that starts empty rather than null.
 */
package com.valvovex.server.entity;

import java.util.ArrayList;

public class IconList {
    public ArrayList<PackageIcon> packages = new ArrayList<>();

    public IconList() {

    }
}
