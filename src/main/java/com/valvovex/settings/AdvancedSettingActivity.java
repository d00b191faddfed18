/*
 * Advanced settings screen with four actions. It opens the system language page, picks SOS
 * contacts, clears the app's storage directory, and opens this app's details page so its
 * default-launcher choice can be cleared. SOS contacts live in settings as contact lookup URI
 * strings. onSetSosContacts resolves them into Contact objects, subscribes
 * AdvancedSettingsCallback to the event bus and opens the picker. onContactsPicked, when handed a
 * ContactSnapshot, turns its contacts back into lookup URIs and saves them.
 */
package com.valvovex.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;

import butterknife.OnClick;

import com.valvovex.R;
import com.valvovex.common.log.MiscUtils;
import com.valvovex.contact.Contact;
import com.valvovex.contact.ContactListActivity;
import com.valvovex.contact.ContactModel;
import com.valvovex.event.ContactSnapshot;
import com.valvovex.event.EventBus;
import com.valvovex.utils.StoragePaths;
import com.valvovex.view.ToastHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * 高级设置:修改系统语言
 */
public class AdvancedSettingActivity extends BaseSettingsActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_advanced_settings;
    }

    @OnClick(R.id.system_language)
    public void onChangeLanguage(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Targets the Settings app's language page by explicit component. Where that class is
        // missing, startActivity throws and the method returns before the hint is shown.
        intent.setClassName("com.android.settings", "com.android.settings.LanguageSettings");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return;
        }
        showMessageById(R.string.message_tmp);
    }

    @OnClick(R.id.set_sos_contacts)
    public void onSetSosContacts(View view) {
        final ArrayList<Contact> contacts = new ArrayList<Contact>();
        // Saved URIs whose contact no longer loads are skipped, so the picker starts with only the
        // contacts that still resolve.
        if (settings.getSosContactLookupUris() != null) {
            for (String uri : settings.getSosContactLookupUris()) {
                Contact contact = ContactModel.loadContact(Uri.parse(uri));
                if (contact != null) {
                    contacts.add(contact);
                }
            }
        }
        // The subscription is set up before the picker starts, and events are observed on the io
        // scheduler and passed to AdvancedSettingsCallback.
        EventBus.getInstance()
                .observeLatest(rx.schedulers.Schedulers.io())
                .subscribe(AdvancedSettingsCallback.create(this));
        ContactListActivity.startForResult(
                this, contacts, 3, -1L, 100);

        showMessageById(R.string.message_set_sos_contacts);
    }

    void onContactsPicked(Object object) {
        if (object instanceof ContactSnapshot) {
            ContactSnapshot snapshot = (ContactSnapshot) object;
            // Only snapshots with timestamp -1 are accepted; any other value returns without
            // touching settings.
            if (snapshot.timestamp != -1) {
                return;
            }
            // Builds one lookup URI per contact in snapshot order, so three picked contacts give a
            // three-element array that replaces the saved list. An empty snapshot saves an empty
            // array.
            final String[] uris = new String[snapshot.contacts.size()];
            int count = snapshot.contacts.size();
            for (int i = 0; i < count; i++) {
                Contact contact = snapshot.contacts.get(i);
                String item = ContactsContract.Contacts.getLookupUri(contact.getContactId(), contact.getLookupKey())
                        .toString();
                uris[i] = item;
            }

            settings.setSosContactLookupUris(uris);
            settings.save();
        }
    }

    @OnClick(R.id.clear_cache)
    public void onClearCache(View view) {
        showMessageById(R.string.message_clear_cache);
        // Deletes the whole StoragePaths.ROOT_DIR tree on the UI thread. The success toast follows
        // without checking what the delete did.
        MiscUtils.deleteRecursively(new File(StoragePaths.ROOT_DIR));
        ToastHelper.getInstance().show(getString(R.string.message_clear_cache_success), this);
    }

    @OnClick(R.id.clear_default_launcher)
    public void onClearDefaultLauncher(View view) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI holding this app's own name selects this app's details page.
        intent.setData(
                Uri.fromParts("package", this.getApplicationContext().getPackageName(), null));
        startActivity(intent);
        showMessageById(R.string.message_clear_default_launcher);
    }

}
