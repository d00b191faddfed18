/*
 * Holds the widgets of one call-log row, filled in by ButterKnife from the given row view when the
 * holder is built.
 */
package com.valvovex.contact;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvovex.view.RecyclerViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

class DialLogActivity$ViewHolder extends RecyclerViewHolder {
  @Bind(R.id.avatar)
  CircleImageView avatar;
  @Bind(R.id.checkbox)
  CheckBox checkBox;
  @Bind(R.id.first_char)
  TextView firstChar;
  @Bind(R.id.tv_date)
  TextView tvDate;
  @Bind(R.id.tv_name)
  TextView tvName;

  public DialLogActivity$ViewHolder(View view) {
    super(view);
    // Binds against the passed row view rather than an activity, so each holder gets the widgets
    // of its own row.
    ButterKnife.bind(this,view);
  }
}
