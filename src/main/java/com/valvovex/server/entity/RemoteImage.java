/*
 * Parcelable holder of one image URL; @Keep stops code shrinking from removing or renaming the
 * class and its field.
 */
package com.valvovex.server.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

/**
 * An image on the server; url is empty when the item has none.
 */
@Keep
public class RemoteImage implements Parcelable {

    public String url;

    public RemoteImage() {
    }

    /**
     * Reads the one string writeToParcel writes; both must change together if a field is added.
     */
    protected RemoteImage(Parcel in) {
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Creator<RemoteImage> CREATOR = new Creator<RemoteImage>() {
        @Override
        public RemoteImage createFromParcel(Parcel source) {
            return new RemoteImage(source);
        }

        @Override
        public RemoteImage[] newArray(int size) {
            return new RemoteImage[size];
        }
    };
}
