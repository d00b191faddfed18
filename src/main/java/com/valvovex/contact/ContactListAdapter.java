/*
 * Binds a contacts Cursor to RecyclerView rows and can let the user check contacts. Each row is
 * parsed from the cursor into a Contact and shown with its photo or a letter avatar. In selection
 * mode each row also shows a checkbox, whose state comes from checkedContacts keyed by lookup key.
 * Taps and long taps both go through onItemClick. In selection mode they toggle the contact within
 * the maxSelectable limit and rebind every row; otherwise they open the contact's detail screen.
 */
package com.valvovex.contact;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovex.R;
import com.valvovex.utils.LetterAvatarHelper;
import com.valvovex.view.CursorRecyclerAdapter;
import com.valvovex.view.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 通讯录列表Adapter
 */
class ContactListAdapter extends CursorRecyclerAdapter implements ItemClickListener {

    private Activity activity;

    private LetterAvatarHelper imageLoader;

    /**
     * 保存已勾选联系人信息的Map
     */
    private HashMap<String, Contact> checkedContacts;

    /**
     * 列表是否允许选择联系人
     */
    private boolean selectionEnabled;

    /**
     * The default of 1 means single choice, where tapping another contact replaces the current
     * pick instead of being refused.
     */
    private int maxSelectable = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The cast holds because every holder comes from inflateViewHolder.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        bindViewHolder((ContactListActivity.ContactViewHolder) holder, cursor);
    }

    public ContactListAdapter(Activity activity, Cursor dataset) {
        super(activity, dataset);
        // checkedContacts stays null until enableSelection or setSelectedContacts creates it.
        this.selectionEnabled = false;
        this.activity = activity;
        this.imageLoader = new LetterAvatarHelper(activity);
    }

    public void enableSelection() {
        this.selectionEnabled = true;
        // A fresh map drops every earlier check, including those from setSelectedContacts, so that
        // call must come after this one for its choices to stay.
        this.checkedContacts = new HashMap<>();

        // Rebinding every row makes the checkboxes appear or vanish at once.
        notifyDataSetChanged();
    }

    public void disableSelection() {
        this.selectionEnabled = false;
        this.checkedContacts.clear();

        notifyDataSetChanged();
    }

    public ContactListActivity.ContactViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_item_layout, parent, false);
        ContactListActivity.ContactViewHolder holder = new ContactListActivity.ContactViewHolder(v);
        // With the adapter as listener, row taps reach onItemClick and onItemLongClick below.
        holder.setListener(this);
        return holder;
    }

    public void bindViewHolder(ContactListActivity.ContactViewHolder holder, Cursor cursor) {
        Contact contact = ContactModel.parseContact(cursor, null, false);

        String name = contact.getName();

        holder.name.setText(name);

        Bitmap photoBitmap = ContactModel.loadContactPhoto(contact);
        // With no photo, the avatar is drawn from the name's letter; with a photo, the letter
        // label is hidden so it does not cover the picture.
        if (photoBitmap == null) {
            imageLoader.setLetterAvatar(holder.avatar, holder.firstChar, name);
        } else {
            holder.firstChar.setVisibility(View.INVISIBLE);
            holder.avatar.setImageBitmap(photoBitmap);
        }

        if (selectionEnabled) {
            holder.checkbox.setVisibility(View.VISIBLE);
            holder.checkbox.setChecked(checkedContacts.containsKey(contact.getLookupKey()));
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the whole checked set. A null list just clears it, and contacts that share a lookup
     * key collapse into one entry. Rows are not rebound here, so visible checkboxes update on
     * their next bind.
     */
    public void setSelectedContacts(List<Contact> contacts) {
        if (checkedContacts != null) {
            checkedContacts.clear();
        } else {
            checkedContacts = new HashMap<>();
        }

        if (contacts != null) {
            for (Contact contact : contacts) {
                checkedContacts.put(contact.getLookupKey(), contact);
            }
        }
    }

    public ArrayList<Contact> getSelectedContacts() {
        // The result follows HashMap order, not the order in which contacts were checked.
        ArrayList<Contact> contacts = new ArrayList<>(checkedContacts.size());
        contacts.addAll(checkedContacts.values());
        return contacts;
    }

    public void setMaxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
    }

    @Override
    public void onItemClick(View v, int position) {
        Contact contact = getContact(position);

        // Trace with maxSelectable 3 and three contacts checked: tapping an unchecked one changes
        // nothing. With maxSelectable 1 and one contact checked, tapping another swaps the two.
        if (selectionEnabled) {
            if (checkedContacts.containsKey(contact.getLookupKey())) {
                checkedContacts.remove(contact.getLookupKey());
            } else if (checkedContacts.size() < maxSelectable) {
                checkedContacts.put(contact.getLookupKey(), contact);
            } else if (maxSelectable == 1) {
                // 恰好当前选中的联系人数量等于最大可选数，并且只支持单选
                checkedContacts.clear();
                checkedContacts.put(contact.getLookupKey(), contact);
            }

            // Every row is rebound after a tap in selection mode, even when the tap changed
            // nothing.
            notifyDataSetChanged();
        } else {
            // Outside selection mode a tap opens the detail screen of the contact.
            ContactDetailActivity.startWithUri(activity, contact.getUri());
        }
    }

    @Override
    public boolean onItemLongClick(View v, int position) {
        // 这里直接回调点击事件
        onItemClick(v, position);

        // Returning true consumes the long press, so it is not handled again as a plain click.
        return true;
    }

    /**
     * Moves the adapter's own cursor, so its position after this call is the requested row, not
     * the last bound one.
     */
    public Contact getContact(int position) {
        Cursor cursor = getCursor();
        //noinspection ConstantConditions
        cursor.moveToPosition(position);
        return ContactModel.parseContact(cursor, null, false);
    }

}
