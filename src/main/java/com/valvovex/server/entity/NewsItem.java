/*
 * News article record filled from JSON by Gson that can also travel in an Android Parcel.
 * Capitalised JSON keys fill the fields, and getArticleUrl and getPublishedTime derive an article
 * link and an epoch time from them. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, and CREATOR lets the platform reach that constructor.
 */
package com.valvovex.server.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.valvovex.network.ApiFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@Keep
public class NewsItem implements Parcelable {

    @SerializedName("PublicationId")
    public String publicationId;
    @SerializedName("PublicationName")
    public String publicationName;
    @SerializedName("Header")
    public String header;
    @SerializedName("Published")
    public String published;
    @SerializedName("Image")
    public RemoteImage image = new RemoteImage();
    @SerializedName("CategoryClass")
    public String categoryClass;
    @SerializedName("ArticleId")
    public String articleId;
    @SerializedName("Excerpt")
    public String excerpt;
    @SerializedName("Topics")
    public List<String> topics;
    @SerializedName("Publication")
    public String publication;

    public String getArticleUrl() {
        // No slash is inserted, so the base URL must end with one; articleId "42" yields the base
        // followed by "article/42?client=largelauncher".
        return String.format(Locale.US, "%sarticle/%s?client=largelauncher", ApiFactory.getBaseUrl(), articleId);
    }

    /**
     * The date pattern is exactly 24 characters wide, so published is cut to its first 24
     * characters and read as UTC; only a ParseException is caught, and it leaves the result at 0.
     */
    public long getPublishedTime() {
        long timeInMills = 0;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            timeInMills = dateFormat.parse(published.substring(0, 24)).getTime();
        } catch (ParseException ignored) {
        }
        return timeInMills;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor exactly, from articleId first
        // to image last.
        dest.writeString(this.articleId);
        dest.writeString(this.header);
        dest.writeString(this.categoryClass);
        dest.writeString(this.publicationId);
        dest.writeString(this.published);
        dest.writeString(this.excerpt);
        dest.writeString(this.publication);
        dest.writeString(this.publicationName);
        dest.writeStringList(this.topics);
        dest.writeParcelable(this.image, flags);
    }

    public NewsItem() {
    }

    protected NewsItem(Parcel in) {
        this.articleId = in.readString();
        this.header = in.readString();
        this.categoryClass = in.readString();
        this.publicationId = in.readString();
        this.published = in.readString();
        this.excerpt = in.readString();
        this.publication = in.readString();
        this.publicationName = in.readString();
        this.topics = in.createStringArrayList();
        // RemoteImage's class loader lets the Parcel find that Parcelable type when rebuilding the
        // image.
        this.image = in.readParcelable(RemoteImage.class.getClassLoader());
    }

    public static final Creator<NewsItem> CREATOR = new Creator<NewsItem>() {
        @Override
        public NewsItem createFromParcel(Parcel source) {
            return new NewsItem(source);
        }

        @Override
        public NewsItem[] newArray(int size) {
            return new NewsItem[size];
        }
    };
}
