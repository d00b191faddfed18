/*
 * Lists the device's contacts from the Contacts provider in localized sort-key order through a
 * cursor-backed adapter, and either browses them or, with a positive mode, lets the user pick
 * some. The activity owns the cursor: each refresh swaps in a new query and closes the old one,
 * and onDestroy closes the last. onItemChosen and refresh are package-private, so the helper
 * classes of this package can reach them.
 */
package com.valvovex.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvovex.base.BaseActivity;
import com.valvovex.event.ContactSnapshot;
import com.valvovex.event.EventBus;
import com.valvovex.view.BottomMenuDialog;
import com.valvovex.view.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The contacts, A to Z. Mode 0 browses them (a tap opens the contact, the menu adds one); a mode
 * above 0 picks up to that many contacts: "done" returns them as the "selectContacts" result and
 * posts them, tagged with the caller's tag, as a ContactSnapshot on the event bus.
 */
public class ContactListActivity extends BaseActivity {

    /**
     * Row of the list: the photo or letter avatar, the name and the check box of the pick modes.
     */
    static class ContactViewHolder extends RecyclerViewHolder {
        TextView name;
        TextView firstChar;
        ImageView avatar;
        CheckBox checkbox;

        ContactViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            firstChar = (TextView) view.findViewById(R.id.first_char);
            avatar = (ImageView) view.findViewById(R.id.avatar);
            checkbox = (CheckBox) view.findViewById(R.id.checkbox);
        }
    }

    /**
     * Both start methods use these extras; "selectContacts" brings the preselection in, and the
     * same key carries the final choice out in the result, while tag comes back as the snapshot's
     * timestamp.
     */
    public static Intent createIntent(Context context, ArrayList<Contact> selected, int mode, long tag) {
        Intent intent = new Intent(context, ContactListActivity.class);
        intent.putParcelableArrayListExtra("selectContacts", selected);
        intent.putExtra("mode", mode);
        intent.putExtra("tag", tag);
        return intent;
    }

    public static void start(Activity activity, ArrayList<Contact> selected, int mode, long tag) {
        activity.startActivity(createIntent(activity, selected, mode, tag));
    }

    public static void startForResult(Activity activity, ArrayList<Contact> selected, int mode, long tag,
                                      int requestCode) {
        activity.startActivityForResult(createIntent(activity, selected, mode, tag), requestCode);
    }

    private ContactListAdapter adapter;
    private RecyclerView listView;
    private long tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        int mode = getIntent().getIntExtra("mode", 0);
        // Both extras default to 0 when absent, so a bare intent opens the browse mode.
        tag = getIntent().getLongExtra("tag", 0);

        adapter = new ContactListAdapter(this, queryContacts());
        // With mode 3 the adapter allows three picks and is seeded with the list passed in, which
        // is null when no "selectContacts" extra was given.
        if (mode > 0) {
            adapter.enableSelection();
            adapter.setMaxSelectable(mode);
            adapter.setSelectedContacts(getIntent().<Contact>getParcelableArrayListExtra("selectContacts"));
        }
        listView = (RecyclerView) findViewById(R.id.contact_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);

        View done = findViewById(R.id.btn_done);
        // Done and menu are exclusive: done shows only when picking, menu only when browsing.
        done.setVisibility(mode > 0 ? View.VISIBLE : View.GONE);
        done.setOnClickListener(v -> onSelectionDone());
        View menu = findViewById(R.id.btn_menu);
        menu.setVisibility(mode > 0 ? View.GONE : View.VISIBLE);
        menu.setOnClickListener(v -> new BottomMenuDialog(this,
                Collections.singletonList(getString(R.string.add_contact)),
                ContactListItemListener.create(this)).show());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A contact may have been added or edited meanwhile.
        listView.post(ContactListRefreshTask.create(this));
    }

    @Override
    protected void onDestroy() {
        // The adapter hands back the cursor it held, and the activity closes it; the result is
        // null when no cursor was set.
        Cursor cursor = adapter.swapCursor(null);
        if (cursor != null) {
            cursor.close();
        }
        super.onDestroy();
    }

    private Cursor queryContacts() {
        return getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, ContactModel.PROJECTION_SORTED,
                null, null, ContactsContract.Contacts.SORT_KEY_PRIMARY + " COLLATE LOCALIZED asc");
    }

    void refresh() {
        // The new cursor is swapped in before the old one is closed, so the adapter never holds a
        // closed cursor.
        Cursor old = adapter.swapCursor(queryContacts());
        if (old != null) {
            old.close();
        }
    }

    /**
     * The menu's only item (0) adds a contact; -1 is the cancel button.
     */
    void onItemChosen(int position) {
        if (position == 0) {
            // Opens an empty editor with no preset number; the new contact shows up through the
            // requery in onRestart once the editor closes.
            EditContactActivity.startForAdd(this, null, 1);
        }
    }

    private void onSelectionDone() {
        ArrayList<Contact> contacts = adapter.getSelectedContacts();
        // The snapshot and the result carry the same list; the tag goes into timestamp so a
        // listener can match the snapshot to the tag it passed in.
        ContactSnapshot snapshot = new ContactSnapshot();
        snapshot.contacts = contacts;
        snapshot.timestamp = tag;
        EventBus.getInstance().post(snapshot);
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectContacts", contacts));
        finish();
    }
}
