package com.valvovex.server.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.a.a.c_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

@Keep
public class NewsItem implements Parcelable {

    @c_2(a = "PublicationId")
    public String publicationId;
    @c_2(a = "PublicationName")
    public String publicationName;
    @c_2(a = "Header")
    public String header;
    @c_2(a = "Published")
    public String published;
    @c_2(a = "Image")
    public RemoteImage image = new RemoteImage();
    @c_2(a = "CategoryClass")
    public String categoryClass;
    @c_2(a = "ArticleId")
    public String articleId;
    @c_2(a = "Excerpt")
    public String excerpt;
    @c_2(a = "Topics")
    public List<String> topics;
    @c_2(a = "Publication")
    public String publication;

    /**
     * articleId is inserted as is; a null articleId puts the text "null" into the URL.
     */
    public String getArticleUrl() {
        return String.format(Locale.US, "http://hubii.com/article/%s?client=largelauncher", articleId);
    }

    /**
     * Returns 0 when the text does not parse. published must be non-null and at least 24
     * characters long, or the substring call throws an exception that is not caught.
     */
    public long getPublishedTime() {
        long timeInMills = 0;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            // Twenty-four characters is the pattern's full length: 10 for the date, then T, 8 for
            // the time, 4 for the milliseconds, and Z. Anything after that is ignored.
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
        // Write order must match the read order in NewsItem(Parcel), which differs from
        // declaration order. A new field goes at the same position in both.
        dest.writeString(this.articleId);
        dest.writeString(this.header);
        dest.writeString(this.categoryClass);
        dest.writeString(this.publicationId);
        dest.writeString(this.published);
        dest.writeString(this.excerpt);
        dest.writeString(this.publication);
        dest.writeString(this.publicationName);
        // A null topics list is written as null and comes back null.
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
        // Read with RemoteImage's class loader, so image must stay a RemoteImage.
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
