/*
 * A progress update on the Chameleon progress subjects: a stage number plus a display message.
 * fromResource resolves the string once, through the given Context, when the message is created.
 */
package com.valvovex.event;

import android.content.Context;

public class ProgressMessage {

    public int progress;
    public String message;

    public ProgressMessage(int progress, String message) {
        this.progress = progress;
        this.message = message;
    }

    public static ProgressMessage fromResource(Context context, int progress, int resId) {
        return new ProgressMessage(progress, context.getString(resId));
    }

    @Override
    public String toString() {
        return "[progress="+progress+", message='"+message+"]";
    }

}
