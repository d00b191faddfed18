/*
 * Draws a letter avatar: the label shows the name's uppercased first letter, and the image is
 * filled with a color picked from the avatar_colors array by the name's hash, so one name always
 * gets the same color.
 */
package com.valvovex.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvovex.largelauncher.R;

public class LetterAvatarHelper {
    private int[] colors;

    public LetterAvatarHelper(Context context) {
        // The array must be non-empty, since the color index is taken modulo its length.
        colors = context.getResources().getIntArray(R.array.avatar_colors);
    }

    public void setLetterAvatar(ImageView imageView, TextView label, String name) {
        if (TextUtils.isEmpty(name)) {
            name = "#";
        }
        char letter = Character.toUpperCase(name.charAt(0));
        // For example, "bob" shows "B", while "42" or an empty name shows "#".
        if (!Character.isLetter(letter)) {
            // use # to indicate unknown
            letter = '#';
        }

        label.setVisibility(View.VISIBLE);
        label.setText(Character.toString(letter));

        int color = colors[Math.abs(name.hashCode()) % colors.length];
        imageView.setImageDrawable(new ColorDrawable(color));
    }
}
