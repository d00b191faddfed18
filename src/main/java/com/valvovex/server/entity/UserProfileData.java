/*
 * Wraps a UserProfile together with mobile and desktop URL strings.
 */
package com.valvovex.server.entity;

public class UserProfileData {

    public UserProfile user;

    public String mobileURL;
    public String desktopURL;
}
