/*
 * Helpers that put a fragment into the fragment_layout container or remove one, each through a
 * single fragment transaction committed at the end.
 */
package com.valvovex.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valvovex.largelauncher.R;

public class FragmentUtils {
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Tagging with the class name means two instances of one class share a tag, so a tag
        // lookup finds only one of them.
        String tag = fragment.getClass().getName();
        transaction.replace(R.id.fragment_layout, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }

        // commit() schedules the transaction rather than running it at once, and it throws
        // IllegalStateException if called after the activity has saved its state.
        transaction.commit();
    }

    public static void removeFragment(Fragment fragment) {
        fragment.getFragmentManager().beginTransaction().remove(fragment).commit();
    }
}
