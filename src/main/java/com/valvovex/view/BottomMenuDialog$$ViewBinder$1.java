package com.valvovex.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click relay from the cancel view to the dialog's onCancel.
 */
class BottomMenuDialog$$ViewBinder$1 extends DebouncingOnClickListener {
    final BottomMenuDialog$$ViewBinder binder;
    final BottomMenuDialog dialog;

    BottomMenuDialog$$ViewBinder$1(BottomMenuDialog$$ViewBinder binder, BottomMenuDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onCancel(view);
    }
}
