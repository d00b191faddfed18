package com.valvovex.settings.backup;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PlanListFragment$VH$$ViewBinder<T extends com.valvovex.settings.backup.PlanListFragment.VH> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view by id and casts it to the field type; a layout view of another type
    // fails at the cast.
    view = finder.findRequiredView(source, 2131755205, "field 'name'");
    target.name = finder.castView(view, 2131755205, "field 'name'");
    view = finder.findRequiredView(source, 2131755146, "field 'title'");
    target.title = finder.castView(view, 2131755146, "field 'title'");
    view = finder.findRequiredView(source, 2131755465, "field 'country'");
    target.country = finder.castView(view, 2131755465, "field 'country'");
    view = finder.findRequiredView(source, 2131755396, "field 'email'");
    target.email = finder.castView(view, 2131755396, "field 'email'");
    view = finder.findRequiredView(source, 2131755451, "field 'promotionCode'");
    target.promotionCode = finder.castView(view, 2131755451, "field 'promotionCode'");
    view = finder.findRequiredView(source, 2131755454, "field 'totalNumber'");
    target.totalNumber = finder.castView(view, 2131755454, "field 'totalNumber'");
    view = finder.findRequiredView(source, 2131755456, "field 'validNumber'");
    target.validNumber = finder.castView(view, 2131755456, "field 'validNumber'");
    view = finder.findRequiredView(source, 2131755452, "field 'validDate'");
    target.validDate = finder.castView(view, 2131755452, "field 'validDate'");
    view = finder.findRequiredView(source, 2131755462, "field 'meidStart'");
    target.meidStart = finder.castView(view, 2131755462, "field 'meidStart'");
    view = finder.findRequiredView(source, 2131755464, "field 'meidEnd'");
    target.meidEnd = finder.castView(view, 2131755464, "field 'meidEnd'");
    view = finder.findRequiredView(source, 2131755458, "field 'mcc'");
    target.mcc = finder.castView(view, 2131755458, "field 'mcc'");
    view = finder.findRequiredView(source, 2131755460, "field 'mnc'");
    target.mnc = finder.castView(view, 2131755460, "field 'mnc'");
    // The row containers are bound separately from their value views so that a whole row can be
    // shown or hidden.
    view = finder.findRequiredView(source, 2131755450, "field 'promotionCodeRow'");
    target.promotionCodeRow = finder.castView(view, 2131755450, "field 'promotionCodeRow'");
    view = finder.findRequiredView(source, 2131755453, "field 'totalNumberRow'");
    target.totalNumberRow = finder.castView(view, 2131755453, "field 'totalNumberRow'");
    view = finder.findRequiredView(source, 2131755455, "field 'validNumberRow'");
    target.validNumberRow = finder.castView(view, 2131755455, "field 'validNumberRow'");
    view = finder.findRequiredView(source, 2131755457, "field 'mccRow'");
    target.mccRow = finder.castView(view, 2131755457, "field 'mccRow'");
    view = finder.findRequiredView(source, 2131755459, "field 'mncRow'");
    target.mncRow = finder.castView(view, 2131755459, "field 'mncRow'");
    view = finder.findRequiredView(source, 2131755461, "field 'meidStartRow'");
    target.meidStartRow = finder.castView(view, 2131755461, "field 'meidStartRow'");
    view = finder.findRequiredView(source, 2131755463, "field 'meidEndRow'");
    target.meidEndRow = finder.castView(view, 2131755463, "field 'meidEndRow'");
    // The four feature check boxes are bound last, matching their order in VH.
    view = finder.findRequiredView(source, 2131755404, "field 'removeAds'");
    target.removeAds = finder.castView(view, 2131755404, "field 'removeAds'");
    view = finder.findRequiredView(source, 2131755405, "field 'settingsLocker'");
    target.settingsLocker = finder.castView(view, 2131755405, "field 'settingsLocker'");
    view = finder.findRequiredView(source, 2131755406, "field 'tts'");
    target.tts = finder.castView(view, 2131755406, "field 'tts'");
    view = finder.findRequiredView(source, 2131755407, "field 'renameApp'");
    target.renameApp = finder.castView(view, 2131755407, "field 'renameApp'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding clears every field that bind set; a field added to VH has to be added to both
    // methods.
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
