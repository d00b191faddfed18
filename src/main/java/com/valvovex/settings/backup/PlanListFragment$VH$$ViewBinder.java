/*
 * Fills the 23 view fields of a PlanListFragment.VH row from its item view: 12 text fields, 7 row
 * layouts and 4 checkboxes, in the order VH declares them. Each field takes two steps, a required
 * lookup by id and then a cast to the field's declared type. unbind nulls the same 23 fields. Any
 * field added to VH needs a matching lookup in bind and a matching null in unbind.
 */
package com.valvovex.settings.backup;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PlanListFragment$VH$$ViewBinder<T extends com.valvovex.settings.backup.PlanListFragment.VH> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup; after each lookup it is cast and stored before
    // the next lookup overwrites it.
    View view;
    // Text fields: if a lookup fails or an id is missing from the layout, an error naming the
    // field in quotes is raised, and no later field gets bound.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    // castView infers its target type from the field, here a TextView. If the found view has
    // another type, an error naming the field is raised instead of a silent ClassCastException.
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.country, "field 'country'");
    target.country = finder.castView(view, R.id.country, "field 'country'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.promotion_code, "field 'promotionCode'");
    target.promotionCode = finder.castView(view, R.id.promotion_code, "field 'promotionCode'");
    view = finder.findRequiredView(source, R.id.total_number, "field 'totalNumber'");
    target.totalNumber = finder.castView(view, R.id.total_number, "field 'totalNumber'");
    view = finder.findRequiredView(source, R.id.valid_number, "field 'validNumber'");
    target.validNumber = finder.castView(view, R.id.valid_number, "field 'validNumber'");
    view = finder.findRequiredView(source, R.id.valid_date, "field 'validDate'");
    target.validDate = finder.castView(view, R.id.valid_date, "field 'validDate'");
    view = finder.findRequiredView(source, R.id.meid_start, "field 'meidStart'");
    target.meidStart = finder.castView(view, R.id.meid_start, "field 'meidStart'");
    view = finder.findRequiredView(source, R.id.meid_end, "field 'meidEnd'");
    target.meidEnd = finder.castView(view, R.id.meid_end, "field 'meidEnd'");
    view = finder.findRequiredView(source, R.id.mcc, "field 'mcc'");
    target.mcc = finder.castView(view, R.id.mcc, "field 'mcc'");
    view = finder.findRequiredView(source, R.id.mnc, "field 'mnc'");
    target.mnc = finder.castView(view, R.id.mnc, "field 'mnc'");
    // Row containers are bound next and cast to LinearLayout. The id strings follow a pattern of
    // field name plus a row suffix.
    view = finder.findRequiredView(source, R.id.promotion_code_row, "field 'promotionCodeRow'");
    target.promotionCodeRow = finder.castView(view, R.id.promotion_code_row, "field 'promotionCodeRow'");
    view = finder.findRequiredView(source, R.id.total_number_row, "field 'totalNumberRow'");
    target.totalNumberRow = finder.castView(view, R.id.total_number_row, "field 'totalNumberRow'");
    view = finder.findRequiredView(source, R.id.valid_number_row, "field 'validNumberRow'");
    target.validNumberRow = finder.castView(view, R.id.valid_number_row, "field 'validNumberRow'");
    view = finder.findRequiredView(source, R.id.mcc_row, "field 'mccRow'");
    target.mccRow = finder.castView(view, R.id.mcc_row, "field 'mccRow'");
    view = finder.findRequiredView(source, R.id.mnc_row, "field 'mncRow'");
    target.mncRow = finder.castView(view, R.id.mnc_row, "field 'mncRow'");
    view = finder.findRequiredView(source, R.id.meid_start_row, "field 'meidStartRow'");
    target.meidStartRow = finder.castView(view, R.id.meid_start_row, "field 'meidStartRow'");
    view = finder.findRequiredView(source, R.id.meid_end_row, "field 'meidEndRow'");
    target.meidEndRow = finder.castView(view, R.id.meid_end_row, "field 'meidEndRow'");
    // The four function checkboxes come last. Each is cast to CheckBox, so a view of another type
    // at these ids fails during binding.
    view = finder.findRequiredView(source, R.id.remove_ads, "field 'removeAds'");
    target.removeAds = finder.castView(view, R.id.remove_ads, "field 'removeAds'");
    view = finder.findRequiredView(source, R.id.settings_locker, "field 'settingsLocker'");
    target.settingsLocker = finder.castView(view, R.id.settings_locker, "field 'settingsLocker'");
    view = finder.findRequiredView(source, R.id.tts, "field 'tts'");
    target.tts = finder.castView(view, R.id.tts, "field 'tts'");
    view = finder.findRequiredView(source, R.id.rename_app, "field 'renameApp'");
    target.renameApp = finder.castView(view, R.id.rename_app, "field 'renameApp'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all 23 references lets a recycled or discarded row release its views. A field left
    // out here would keep its view alive.
    target.name = null;
    target.title = null;
    target.country = null;
    target.email = null;
    target.promotionCode = null;
    target.totalNumber = null;
    target.validNumber = null;
    target.validDate = null;
    target.meidStart = null;
    target.meidEnd = null;
    target.mcc = null;
    target.mnc = null;
    target.promotionCodeRow = null;
    target.totalNumberRow = null;
    target.validNumberRow = null;
    target.mccRow = null;
    target.mncRow = null;
    target.meidStartRow = null;
    target.meidEndRow = null;
    target.removeAds = null;
    target.settingsLocker = null;
    target.tts = null;
    target.renameApp = null;
  }
}
