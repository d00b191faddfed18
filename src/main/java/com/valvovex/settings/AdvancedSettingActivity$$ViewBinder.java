/*
 * Connects AdvancedSettingActivity's four action views to their handlers. bind finds each required
 * view by id and sets a listener that forwards the click to onChangeLanguage, onSetSosContacts,
 * onClearCache or onClearDefaultLauncher. No fields are stored on the activity, so unbind has
 * nothing to clear. Every listener extends DebouncingOnClickListener, so a quick second tap is
 * ignored instead of opening a second settings screen or running a second cache wipe.
 */
package com.valvovex.settings;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class AdvancedSettingActivity$$ViewBinder<T extends com.valvovex.settings.AdvancedSettingActivity> implements ViewBinder<T> {

    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails binding if the layout lacks this id, and the method name in the
        // description appears in that error.
        view = finder.findRequiredView(source, R.id.change_language, "method 'onChangeLanguage'");
        ((View)view).setOnClickListener(new ChangeLanguageClickListener(this, target));
        view = finder.findRequiredView(source, R.id.set_sos_contacts, "method 'onSetSosContacts'");
        ((View)view).setOnClickListener(new SetSosContactsClickListener(this, target));
        view = finder.findRequiredView(source, R.id.clear_cache, "method 'onClearCache'");
        ((View)view).setOnClickListener(new ClearCacheClickListener(this, target));
        view = finder.findRequiredView(source, R.id.clear_default_launcher, "method 'onClearDefaultLauncher'");
        ((View)view).setOnClickListener(new ClearDefaultLauncherClickListener(this, target));
    }

    /**
     * Empty because bind only sets listeners and stores nothing on the target.
     */
    @Override public void unbind(T target) {
    }

    /**
     * Holds the binder and activity, and calls onChangeLanguage from doClick.
     */
    static class ChangeLanguageClickListener extends DebouncingOnClickListener {
        final AdvancedSettingActivity$$ViewBinder binder;
        final AdvancedSettingActivity activity;

        ChangeLanguageClickListener(AdvancedSettingActivity$$ViewBinder binder, AdvancedSettingActivity activity) {
            this.binder = binder;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onChangeLanguage(view);
        }
    }

    /**
     * Calls onSetSosContacts, which opens the contact picker, so debouncing keeps a double tap
     * from starting it twice.
     */
    static class SetSosContactsClickListener extends DebouncingOnClickListener {
        final AdvancedSettingActivity$$ViewBinder binder;
        final AdvancedSettingActivity activity;

        SetSosContactsClickListener(AdvancedSettingActivity$$ViewBinder binder, AdvancedSettingActivity activity) {
            this.binder = binder;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onSetSosContacts(view);
        }
    }

    /**
     * Calls onClearCache, which deletes the storage root, at most once per quick burst of taps.
     */
    static class ClearCacheClickListener extends DebouncingOnClickListener {
        final AdvancedSettingActivity$$ViewBinder binder;
        final AdvancedSettingActivity activity;

        ClearCacheClickListener(AdvancedSettingActivity$$ViewBinder binder, AdvancedSettingActivity activity) {
            this.binder = binder;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onClearCache(view);
        }
    }

    /**
     * Calls onClearDefaultLauncher, which opens this app's system details page.
     */
    static class ClearDefaultLauncherClickListener extends DebouncingOnClickListener {
        final AdvancedSettingActivity$$ViewBinder binder;
        final AdvancedSettingActivity activity;

        ClearDefaultLauncherClickListener(AdvancedSettingActivity$$ViewBinder binder, AdvancedSettingActivity activity) {
            this.binder = binder;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onClearDefaultLauncher(view);
        }
    }
}
