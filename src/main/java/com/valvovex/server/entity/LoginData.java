/*
 * Data holder for a title plus desktop and mobile URL strings.
 */
package com.valvovex.server.entity;

public class LoginData {
    public String title;
    public String desktopURL;
    public String mobileURL;

    public LoginData() {

    }
}
