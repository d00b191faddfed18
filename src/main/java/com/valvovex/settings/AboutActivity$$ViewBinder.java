/*
 * Wires AboutActivity's views for ButterKnife. bind finds the version TextView and the four link
 * views in the source, stores the TextView on the activity, and gives each link view its own
 * listener. Every listener forwards the click to the activity's single onClick, which picks what
 * to open from the view id. unbind clears only versionView; the listeners stay attached to their
 * views. Because each listener is a DebouncingOnClickListener, a rapid second tap is dropped, so
 * only one page is opened.
 */
package com.valvovex.settings;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class AboutActivity$$ViewBinder<T extends com.valvovex.settings.AboutActivity> implements ViewBinder<T> {

    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails binding if the layout has no such id, and the description string
        // names the binding in that error.
        view = finder.findRequiredView(source, R.id.version, "field 'versionView'");
        // castView checks that the found view fits the field's type and reports the same
        // description if it doesn't.
        target.versionView = finder.castView(view, R.id.version, "field 'versionView'");
        view = finder.findRequiredView(source, R.id.copyright, "method 'onClick'");
        ((View)view).setOnClickListener(new CopyrightClickListener(this, target));
        view = finder.findRequiredView(source, R.id.official_website, "method 'onClick'");
        ((View)view).setOnClickListener(new OfficialWebsiteClickListener(this, target));
        view = finder.findRequiredView(source, R.id.privacy_policy, "method 'onClick'");
        ((View)view).setOnClickListener(new PrivacyPolicyClickListener(this, target));
        view = finder.findRequiredView(source, R.id.end_user_license_agreement, "method 'onClick'");
        ((View)view).setOnClickListener(new EndUserLicenseAgreementClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.versionView = null;
    }

    /**
     * Keeps the binder and activity, and routes each debounced click to AboutActivity.onClick with
     * the clicked view.
     */
    static class CopyrightClickListener extends DebouncingOnClickListener {
        final AboutActivity$$ViewBinder binder;
        final AboutActivity activity;

        CopyrightClickListener(AboutActivity$$ViewBinder binder, AboutActivity activity) {
            this.binder = binder;
            this.activity = activity;
        }

        /**
         * Runs only when the debounce lets the click through, not on every raw tap.
         */
        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }
    }

    static class OfficialWebsiteClickListener extends DebouncingOnClickListener {
        final AboutActivity$$ViewBinder binder;
        final AboutActivity activity;

        OfficialWebsiteClickListener(AboutActivity$$ViewBinder binder, AboutActivity activity) {
            this.binder = binder;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }
    }

    /**
     * Forwards to onClick, which builds the privacy page address from the language.
     */
    static class PrivacyPolicyClickListener extends DebouncingOnClickListener {
        final AboutActivity$$ViewBinder binder;
        final AboutActivity activity;

        PrivacyPolicyClickListener(AboutActivity$$ViewBinder binder, AboutActivity activity) {
            this.binder = binder;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }
    }

    /**
     * Forwards to onClick, which builds the license page address from the language.
     */
    static class EndUserLicenseAgreementClickListener extends DebouncingOnClickListener {
        final AboutActivity$$ViewBinder binder;
        final AboutActivity activity;

        EndUserLicenseAgreementClickListener(AboutActivity$$ViewBinder binder, AboutActivity activity) {
            this.binder = binder;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }
    }
}
