package com.valvovex.contact;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvovex.view.RecyclerViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Row holder for the call list; binding runs in the constructor, so every field is set before the
 * adapter touches the holder.
 */
class DialLogActivity$ViewHolder extends RecyclerViewHolder {
  @Bind(2131755204)
  CircleImageView avatar;
  @Bind(2131755161)
  CheckBox checkBox;
  @Bind(2131755441)
  TextView firstChar;
  @Bind(2131755443)
  TextView tvDate;
  @Bind(2131755442)
  TextView tvName;

  public DialLogActivity$ViewHolder(View view) {
    super(view);
    ButterKnife.bind(this,view);
  }
}
