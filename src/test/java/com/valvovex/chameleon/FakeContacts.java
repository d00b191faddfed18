package com.valvovex.chameleon;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The phone's contacts for a test: the queries and inserts that ContactModel makes, in memory. */
public class FakeContacts extends ContentProvider {
    private final List<String[]> contacts = new ArrayList<>(); // name, number

    /** Registers a new, empty contacts provider; it replaces any earlier one. */
    public static FakeContacts install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        return Robolectric.buildContentProvider(FakeContacts.class).create(info).get();
    }

    public Uri add(String name, String number) {
        contacts.add(new String[]{name, number});
        return ContactsContract.Contacts.getLookupUri(contacts.size(), "key" + contacts.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<String> path = uri.getPathSegments();
        String[] columns = {"_id", "display_name", "lookup", "photo_id", "has_phone_number", "sort_key", "data1",
                "data2", "contact_id"};
        MatrixCursor cursor = new MatrixCursor(projection == null ? columns : projection);
        for (int id = 1; id <= contacts.size(); id++) {
            String[] c = contacts.get(id - 1);
            boolean match = path.get(0).equals("contacts") && path.size() == 1 ? c[0].equals(args[0])
                    : path.get(0).equals("contacts") && path.get(1).equals("lookup") ? path.get(3).equals("" + id)
                    : path.get(0).equals("data") ? args[0].equals("" + id)
                    : path.get(0).equals("phone_lookup") ? path.get(1).equals(c[1])
                    : path.get(0).equals("raw_contacts") && path.get(1).equals("" + id);
            if (match) {
                Object[] values = {id, c[0], "key" + id, 0, 1, c[0], c[1], 2, id};
                MatrixCursor.RowBuilder row = cursor.newRow();
                for (String column : cursor.getColumnNames()) {
                    row.add(values[java.util.Arrays.asList(columns).indexOf(column)]);
                }
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (uri.getPathSegments().get(0).equals("raw_contacts")) {
            contacts.add(new String[2]);
            return Uri.withAppendedPath(ContactsContract.RawContacts.CONTENT_URI, "" + contacts.size());
        }
        String[] c = contacts.get(values.getAsInteger("raw_contact_id") - 1);
        String mime = values.getAsString("mimetype");
        if (mime.equals(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)) {
            c[0] = values.getAsString("data1");
        } else if (mime.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) {
            c[1] = values.getAsString("data1");
        }
        return uri;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
