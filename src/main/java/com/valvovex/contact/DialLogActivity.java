/*
 * Lists recent calls in a RecyclerView, with the records loaded once in onCreate. The bottom
 * buttons open the dialer or the contact list, or show a bottom menu with one option to remove
 * call logs. In edit mode the bottom bar is swapped for a delete button, which removes the
 * selected entries from the in-memory list and from the call log, then leaves edit mode. Back
 * leaves edit mode first and closes the activity only when edit mode is off.
 */
package com.valvovex.contact;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvovex.R;
import com.valvovex.base.BaseActivity;
import com.valvovex.view.BottomMenuDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DialLogActivity extends BaseActivity {

    @Bind(R.id.recent_call_list)
    RecyclerView mRecentCallList;

    @Bind(R.id.delete_btn)
    View mDeleteBtn;
    @Bind(R.id.bottom_buttons)
    View mBottomButtons;

    /**
     * Loaded once in onCreate; the delete path removes the selected entries from it.
     */
    List<CallLogEntry> callRecords;
    private DialLogAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_dial_log);
        // Must follow setContentView, so the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        callRecords = CallLogHelper.queryCallLog(this, null);
        setupRecentList();
    }

    private void setupRecentList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecentCallList.setLayoutManager(mLayoutManager);
        // The list view's own size does not depend on how many rows the adapter holds.
        mRecentCallList.setHasFixedSize(true);
        // Built only after callRecords is loaded and the layout manager is set.
        adapter = new DialLogAdapter(this, this);
        mRecentCallList.setAdapter(adapter);
    }

    @OnClick({R.id.dial_pad, R.id.contacts, R.id.menu, R.id.delete_btn})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.dial_pad:
                intent = new Intent();
                intent.setClass(this, DialActivity.class);
                startActivity(intent);
                // The toast is shown after the new activity has been started.
                showMessageById(R.string.opening_dial);
                break;

            case R.id.contacts:
                intent = new Intent();
                intent.setClass(this, ContactListActivity.class);
                startActivity(intent);
                showMessageById(R.string.opening_contact);
                break;

            case R.id.menu:
                // The menu has a single entry; the choice goes to the listener from
                // DialLogSelectionListener.create.
                List<String> optionList = new ArrayList<>();
                optionList.add(getString(R.string.remove_dial_log));
                BottomMenuDialog dialog = new BottomMenuDialog(this, optionList,
                        DialLogSelectionListener.create(this));
                dialog.show();
                break;

            case R.id.delete_btn:
                {
                    // removeAll matches entries with CallLogEntry's equals; with an empty
                    // selection, an empty id list is still passed to deleteCallLogs.
                    HashSet<CallLogEntry> logs = adapter.getSelectedItems();
                    callRecords.removeAll(logs);
                    List<Long> logIds = new ArrayList<>(logs.size());
                    for (CallLogEntry log: logs) {
                        logIds.add(log.id);
                    }
                    CallLogHelper.deleteCallLogs(this, logIds);
                    // Restores the bottom buttons and turns off the adapter's edit mode after the
                    // delete.
                    exitEditMode();
                }
                break;
        }
    }

    /**
     * Enters edit mode, replacing the bottom buttons with the delete button, when the argument is 0.
     */
    void updateSelectionState(int selectedCount) {
        // Any nonzero count leaves the screen unchanged.
        if (selectedCount == 0) {
            adapter.enterEditMode();
            mBottomButtons.setVisibility(View.GONE);
            mDeleteBtn.setVisibility(View.VISIBLE);
        }
    }

    private void exitEditMode() {
        mBottomButtons.setVisibility(View.VISIBLE);
        mDeleteBtn.setVisibility(View.GONE);
        adapter.exitEditMode();
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before setupRecentList has created the adapter.
        if (adapter != null && adapter.isEditMode()) {
            exitEditMode();
        }
        else {
            super.onBackPressed();
        }
    }
}
