/*
 * @Keep data holder linking a package name to an id and a list of icon variants.
 */
package com.valvovex.server.entity;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class PackageIcon {
    /**
     * "package" is a Java keyword, so Expose and SerializedName map that JSON key onto packageName
     * instead.
     */
    @Expose
    @SerializedName("package")
    public String packageName;

    public int id;
    public ArrayList<Icon> icons = new ArrayList<>();

    public PackageIcon() {

    }

    /**
     * Icon variant described by path, size, width, height and extension, all held as strings.
     */
    @Keep
    public static class Icon {
        public String path;
        public String size;
        public String width;
        public String height;
        public String extension;

        public Icon() {

        }
    }
}
