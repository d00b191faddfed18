/*
 * Account record mapped by Gson: almost every field is a string, score is an int, and realnames
 * nests an UserProfile$Realnames. @Keep stops code shrinking from stripping or renaming the fields
 * that Gson fills by reflection.
 */
package com.valvovex.server.entity;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserProfile {

    public String id;
    public String account;
    public String password;
    public String avatar;
    public String birthday;
    public String gender;
    public String rank;
    public String reset;
    public String locked;
    public String fails;
    public String admin;
    public String email;
    public String qq;
    public String gtalk;
    public String yahoo;
    public String skype;
    public String wangwang;
    public String mobile;
    public String phone;
    public String site;
    public String address;
    public String company;
    public String zipcode;
    public String emailCertified;
    public String referer;

    public String browser;
    public String os;
    public String ip;
    public String join;
    public String visits;
    public String maxLogin;
    public String last;

    public String nickname;
    /**
     * Because public is a Java keyword, SerializedName maps the JSON key "public" onto public_.
     */
    @Expose
    @SerializedName("public")
    public String public_;
    public String realname;
    public UserProfile$Realnames realnames;

    public int score;

    public String lang;

}
