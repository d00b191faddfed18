/*
 * Passes the date picked in a DatePickerDialog on to CooperationFragment.setValidDate, together
 * with the picker view.
 */
package com.valvovex.settings.backup;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class CooperationDateSetListener implements DatePickerDialog.OnDateSetListener {

    private final CooperationFragment fragment;

    private CooperationDateSetListener(CooperationFragment fragment) {
        this.fragment = fragment;
    }

    public static DatePickerDialog.OnDateSetListener create(CooperationFragment fragment) {
        return new CooperationDateSetListener(fragment);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear follows DatePicker's zero-based months, 0 for January to 11 for December,
        // and is passed on without adjustment.
        fragment.setValidDate(view, year, monthOfYear, dayOfMonth);
    }
}
