/*
 * Feeds a RecyclerView with the call-log entries held in the dial log activity's callRecords list,
 * which it reads by position for binding, counting and clicks. It also supports an edit mode for
 * multiple selection. Each bind looks up the entry's number in contacts to show that contact's
 * photo, falling back to a letter avatar. In normal mode a tap opens the contact detail screen: by
 * URI when the number matches a contact, by phone number otherwise. In edit mode a tap toggles the
 * entry in the selection set and rebinds that row.
 */
package com.valvovex.contact;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valvovex.R;
import com.valvovex.common.log.MiscUtils;
import com.valvovex.utils.LetterAvatarHelper;
import com.valvovex.view.ItemClickListener;

import java.util.HashSet;

class DialLogAdapter extends RecyclerView.Adapter implements ItemClickListener {
    private boolean editMode = false;
    /**
     * Entries picked in edit mode, with membership decided by CallLogEntry equality. The set is
     * replaced when edit mode starts but cleared in place when it ends.
     */
    private HashSet<CallLogEntry> selectedItems = new HashSet<CallLogEntry>();
    private LetterAvatarHelper avatarLoader;
    final DialLogActivity activity;

    public DialLogAdapter(DialLogActivity activity, Activity context) {
        this.activity = activity;
        avatarLoader = new LetterAvatarHelper(context);
    }

    public void enterEditMode() {
        editMode = true;
        // A fresh set is created here, so a set obtained earlier from getSelectedItems won't
        // reflect later selections.
        selectedItems = new HashSet<CallLogEntry>();
        notifyDataSetChanged();
    }

    public void exitEditMode() {
        editMode = false;
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public HashSet<CallLogEntry> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DialLogActivity$ViewHolder) holder, position);
    }

    /**
     * The second argument receives the view type from onCreateViewHolder, not a list position, and
     * is not used.
     */
    public DialLogActivity$ViewHolder inflateHolder(ViewGroup parent, int position) {
        View itemView = activity.getLayoutInflater().inflate(R.layout.layout_contact_dial_log_item, parent, false);
        DialLogActivity$ViewHolder holder = new DialLogActivity$ViewHolder(itemView);
        holder.setListener(this);
        return holder;
    }

    public void bindHolder(DialLogActivity$ViewHolder holder, int position) {
        CallLogEntry entry = (CallLogEntry) activity.callRecords.get(position);
        // Entries with no saved name show their number instead.
        String name = TextUtils.isEmpty(entry.name) ? entry.number : entry.name;
        holder.tvName.setText(name);

        // A matching contact with a photo supplies the avatar. No match, or no decodable photo,
        // falls back to the letter avatar.
        Contact contact = ContactModel.loadContactByPhone(entry.number);
        if (contact == null) {
            showDefaultAvatar(holder, entry);
        } else {
            Bitmap bmp = ContactModel.loadContactPhoto(contact);
            if (bmp == null) {
                showDefaultAvatar(holder, entry);
            } else {
                holder.avatar.setImageBitmap(bmp);
            }
        }

        holder.tvDate.setText(MiscUtils.formatDateOrTime(entry.date));

        if (editMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            boolean isSelect = selectedItems.contains(entry);
            holder.checkBox.setChecked(isSelect);
        } else
            holder.checkBox.setVisibility(View.GONE);

    }

    private void showDefaultAvatar(DialLogActivity$ViewHolder holder, CallLogEntry entry) {
        // The letter comes from the entry's name, even when the row's text fell back to the
        // number.
        avatarLoader.setLetterAvatar(holder.avatar, holder.firstChar, entry.name);
    }

    @Override
    public int getItemCount() {
        return activity.callRecords.size();
    }

    @Override
    public void onItemClick(View view, int position) {
        CallLogEntry entry = (CallLogEntry) activity.callRecords.get(position);
        if (editMode) {
            if (selectedItems.contains(entry))
                selectedItems.remove(entry);
            else
                selectedItems.add(entry);

            // Only this row is rebound, which refreshes its checkbox.
            notifyItemChanged(position);
        } else {
            Contact contact = ContactModel.loadContactByPhone(entry.number);
            if (contact != null) {
                ContactDetailActivity.startWithUri(activity, contact.getUri());
            } else {
                ContactDetailActivity.startWithPhoneNumber(activity, entry.number);
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        this.onItemClick(view, position);
        return true;
    }

}
