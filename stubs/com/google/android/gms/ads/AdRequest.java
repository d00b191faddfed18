package com.google.android.gms.ads;

/**
 * Stand-in for Google Play services Ads' AdRequest and its Builder (play-services-ads is not
 * served by Maven Central): a request for a banner; it carries nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
