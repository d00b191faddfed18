/*
 * Binds one app row: each of the six views is looked up by id and assigned to the holder, and the
 * two icons, the name and the rename button also get a click listener that forwards to the
 * holder's single onClick. findRequiredView fails when an id is absent, so the row layout must
 * contain all six ids. unbind only nulls the fields; the listeners stay on the views.
 */
package com.valvovex.settings;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valvovex.R;

public class RedesignedAppIconFragment$AppAdapter$ViewHolder$$ViewBinder<T extends RedesignedAppIconFragment.AppAdapter.ViewHolder>
    implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.original_icon, "field 'originalIcon' and method 'onClick'");
    target.originalIcon = finder.castView(view, R.id.original_icon, "field 'originalIcon'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onClick once;
    // p0 is the clicked view, which lets one handler tell the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.redesigned_icon, "field 'redesignedIcon' and method 'onClick'");
    target.redesignedIcon = finder.castView(view, R.id.redesigned_icon, "field 'redesignedIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.app_name, "field 'nameView' and method 'onClick'");
    target.nameView = finder.castView(view, R.id.app_name, "field 'nameView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_rename, "field 'renameBtn' and method 'onClick'");
    target.renameBtn = finder.castView(view, R.id.change_rename, "field 'renameBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two check marks get no listener; onBindViewHolder only toggles their visibility.
    view = finder.findRequiredView(source, R.id.use_official_icon, "field 'useOfficialIcon'");
    target.useOfficialIcon = finder.castView(view, R.id.use_official_icon, "field 'useOfficialIcon'");
    view = finder.findRequiredView(source, R.id.use_redesigned_icon, "field 'useRedesignedIcon'");
    target.useRedesignedIcon = finder.castView(view, R.id.use_redesigned_icon, "field 'useRedesignedIcon'");
  }

  @Override public void unbind(T target) {
    target.originalIcon = null;
    target.redesignedIcon = null;
    target.nameView = null;
    target.renameBtn = null;
    target.useOfficialIcon = null;
    target.useRedesignedIcon = null;
  }
}
