/*
 * Plain record that Gson writes and reads for backed-up widget and SOS contacts.
 */
package com.valvovex.chameleon;

import android.support.annotation.Keep;

@Keep
public class QuickContact {

    public String name;
    public String number;
    public String photo;
    public Long widgetId;

}
