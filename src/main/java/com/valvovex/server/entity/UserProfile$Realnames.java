/*
 * Three string fields, marked @Keep so that code shrinking does not remove the class.
 */
package com.valvovex.server.entity;

import android.support.annotation.Keep;

@Keep
public class UserProfile$Realnames {

    public String cn;
    public String tw;
    public String en;
}
