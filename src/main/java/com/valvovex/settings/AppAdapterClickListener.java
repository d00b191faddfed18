/*
 * Ties a dialog button to renaming one app entry. It captures the adapter, the text field, the app
 * and its list position. When the dialog action fires, it hands all of them, plus the dialog, to
 * the adapter's confirmRename.
 */
package com.valvovex.settings;

import android.widget.EditText;

import com.valvovex.view.CustomDialog;
import com.valvovex.view.DialogCallback;

final class AppAdapterClickListener implements DialogCallback {
    private final RedesignedAppIconFragment.AppAdapter adapter;
    private final AppInfo info;
    private final EditText text;
    private final int position;

    private AppAdapterClickListener(RedesignedAppIconFragment.AppAdapter adapter, EditText text, AppInfo info, int position) {
        this.adapter = adapter;
        this.text = text;
        this.info = info;
        this.position = position;
    }

    public static DialogCallback create(RedesignedAppIconFragment.AppAdapter adapter, EditText text, AppInfo info,
                                        int position) {
        return new AppAdapterClickListener(adapter, text, info, position);
    }

    @Override
    public void onDialogAction(CustomDialog dialog) {
        // The position is the one captured at creation, so it does not follow later changes to the
        // list.
        this.adapter.confirmRename(this.text, this.info, this.position, dialog);
    }
}
