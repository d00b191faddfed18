/*
 * Thin wrappers over android.telephony: formatPhoneNumber formats a number string, and
 * addPhoneNumberWatcher attaches a watcher that reformats a text view's content as the user types.
 */
package com.valvovex.common.log;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.widget.TextView;

public class PhoneFormatUtils {

    public static String formatPhoneNumber(String number) {
        return PhoneNumberUtils.formatNumber(number);
    }

    public static void addPhoneNumberWatcher(TextView textView) {
        textView.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }
}
