/*
 * ButterKnife binder for TimeAndTempSettingsActivity. bind looks up three required views and
 * stores them in the target's fields, then wires two views so that a click on either runs
 * onSetTempUnit. unbind clears the fields again.
 */
package com.valvovex.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;


public class TimeAndTempSettingsActivity$$ViewBinder<T extends TimeAndTempSettingsActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView throws when the id is absent and names the field in its message; castView
    // then casts the view to the field's type.
    target.mUse24HourFormatSwitch = finder.castView(finder.findRequiredView(source, R.id.format_24_hour, "field 'mUse24HourFormatSwitch'"), R.id.format_24_hour, "field 'mUse24HourFormatSwitch'");
    target.mUseTempUnitC = finder.castView(finder.findRequiredView(source, R.id.checkbox_temp_c, "field 'mUseTempUnitC'"), R.id.checkbox_temp_c, "field 'mUseTempUnitC'");
    target.mUseTempUnitF = finder.castView(finder.findRequiredView(source, R.id.checkbox_temp_f, "field 'mUseTempUnitF'"), R.id.checkbox_temp_f, "field 'mUseTempUnitF'");
    View view = finder.findRequiredView(source, R.id.use_temp_unitC, "method 'onSetTempUnit'");
    // DebouncingOnClickListener ignores further clicks until a runnable it posts turns clicks back
    // on, so quick repeated taps run onSetTempUnit once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onSetTempUnit(clicked);
      }
    });
    // Both ids call the same method, which tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.use_temp_unitF, "method 'onSetTempUnit'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onSetTempUnit(clicked);
      }
    });
  }

  public void unbind(T target)
  {
    // Only the fields are cleared; the click listeners stay on the views.
    target.mUse24HourFormatSwitch = null;
    target.mUseTempUnitC = null;
    target.mUseTempUnitF = null;
  }
}
