/*
 * Backs the ContactsContract and CallLog URIs with one in-memory SQLite database, so tests can
 * seed and read contacts and calls. install registers a single instance under both authorities,
 * and onCreate builds the tables. addContact and addCall seed rows directly, while query, delete
 * and insert route each URI to a table through table(uri). The raw_contacts view mirrors contacts
 * row for row, which is why the two ids coincide. update always reports zero rows and getType
 * always returns null.
 */
package com.valvovex.contact;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;

/**
 * Test stand-in for the Contacts and CallLog providers, which Robolectric lacks: in-memory tables
 * behind the URIs the app uses (contacts, lookup and id URIs, data/phones, phone_lookup,
 * raw_contacts, call_log/calls), and the inserts of a new contact (a raw contact, its name and
 * numbers). A raw contact's id is its contact's id.
 */
public class FakeContactsProvider extends ContentProvider {
    /**
     * Set in onCreate; every method reads and writes this one database, so all seeded state lives
     * as long as this provider instance.
     */
    private SQLiteDatabase db;

    public static FakeContactsProvider install() {
        // setupContentProvider creates the provider, runs onCreate and registers it for the
        // contacts authority. The same instance is then registered for CallLog, so calls and
        // contacts share one database.
        FakeContactsProvider provider = Robolectric.setupContentProvider(FakeContactsProvider.class,
                ContactsContract.AUTHORITY);
        ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, provider);
        return provider;
    }

    @Override
    public boolean onCreate() {
        // A null path opens an in-memory database, so nothing is written to disk or kept past this
        // instance.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, sort_key TEXT,"
                + " photo_id INTEGER DEFAULT 0, lookup TEXT, has_phone_number INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, contact_id INTEGER, data1 TEXT, data2 INTEGER)");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT, date INTEGER, type INTEGER)");
        // A view rather than a table: raw contacts are read straight from contacts, with _id
        // doubling as contact_id.
        db.execSQL("CREATE VIEW raw_contacts AS SELECT _id, _id AS contact_id, lookup FROM contacts");
        return true;
    }

    /** Adds a contact with one mobile number and returns its lookup URI. */
    public Uri addContact(String name, String number) {
        ContentValues contact = new ContentValues();
        contact.put("display_name", name);
        contact.put("sort_key", name);
        // The lookup key is "key-" plus the name, the same scheme insert uses, so both paths
        // produce matching lookup URIs; two contacts with one name share a key.
        contact.put("lookup", "key-" + name);
        // SQLiteDatabase.insert returns the new row id, or -1 on failure; that id becomes the
        // phone's contact_id and the id in the returned URI.
        long id = db.insert("contacts", null, contact);
        ContentValues phone = new ContentValues();
        phone.put("contact_id", id);
        phone.put("data1", number);
        phone.put("data2", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        db.insert("phones", null, phone);
        // getLookupUri builds contacts/lookup/<key>/<id>. table() maps this to contacts, and query
        // filters by its last segment, the id.
        return ContactsContract.Contacts.getLookupUri(id, "key-" + name);
    }

    public long addCall(String number, long date) {
        ContentValues call = new ContentValues();
        call.put("number", number);
        call.put("date", date);
        // Every seeded call is incoming; the returned row id lets a test check which calls remain
        // after a delete.
        call.put("type", CallLog.Calls.INCOMING_TYPE);
        return db.insert("calls", null, call);
    }

    /**
     * Maps a URI to a table name, or null when none applies, testing in order. Any CallLog URI
     * gives calls, and a two-segment path ending in phones gives phones. A first segment of
     * raw_contacts gives raw_contacts. Otherwise a contacts path gives contacts unless it has
     * exactly three segments: contacts/lookup/key-X/7 (four) gives contacts, while
     * contacts/7/photo (three) gives null.
     */
    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (CallLog.AUTHORITY.equals(uri.getAuthority())) {
            return "calls";
        } else if (path.size() == 2 && path.get(1).equals("phones")) {
            return "phones";
        } else if (path.get(0).equals("raw_contacts")) {
            return "raw_contacts";
        }
        // contacts, contacts/<id>, contacts/lookup/<key>/<id>; not the photo of contacts/<id>/photo
        return path.get(0).equals("contacts") && path.size() != 3 ? "contacts" : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // A phone_lookup URI ends with the number. The join returns each contact with a phone
        // whose data1 equals it exactly, so the number must match as stored, without
        // normalisation.
        if (uri.getPathSegments().get(0).equals("phone_lookup")) {
            return db.rawQuery("SELECT contacts.* FROM contacts JOIN phones ON contact_id = contacts._id"
                    + " WHERE data1 = ?", new String[]{uri.getLastPathSegment()});
        }
        String table = table(uri);
        // Unmapped URIs, such as a contact's photo, get a null cursor.
        if (table == null) {
            return null;
        }
        List<String> path = uri.getPathSegments();
        // For contacts and raw_contacts URIs that carry an id, the caller's selection is replaced
        // by an _id match. raw_contacts/<id>/data takes the second segment. contacts/<id> and
        // contacts/lookup/<key>/<id> take the last, so a lookup key plays no part in the match.
        if (!table.equals("phones") && !table.equals("calls") && path.size() > 1) {
            selection = "_id = ?";
            // raw_contacts/<id>/data, contacts/<id>, contacts/lookup/<key>/<id>
            args = new String[]{table.equals("raw_contacts") ? path.get(1) : uri.getLastPathSegment()};
        }
        // Any " COLLATE LOCALIZED" is removed from the sort order before SQLite sees it, e.g.
        // "sort_key COLLATE LOCALIZED ASC" becomes "sort_key ASC"; a null order stays null.
        return db.query(table, projection, selection, args, null, null,
                sortOrder == null ? null : sortOrder.replace(" COLLATE LOCALIZED", ""));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // The caller's selection and args pass through unchanged; unlike query, no id is taken
        // from the path, so the selection alone picks the rows.
        return db.delete(table(uri), selection, args);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A raw contact insert adds a contacts row holding only defaults, with display_name as the
        // null-column hack that makes an empty insert possible. It returns the raw_contacts URI
        // with the new id appended, which later data inserts carry as raw_contact_id.
        if (uri.getPathSegments().get(0).equals("raw_contacts")) {
            return Uri.withAppendedPath(uri, "" + db.insert("contacts", "display_name", new ContentValues()));
        }
        // Any other insert is a data row: raw_contact_id names the contacts row, and mimetype
        // decides whether data1 is a name or a number. Other mimetypes store nothing, but the URI
        // is still returned.
        String id = values.getAsString("raw_contact_id");
        String mime = values.getAsString("mimetype");
        if (mime.equals(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)) {
            String name = values.getAsString("data1");
            // One update sets display_name, sort_key and the "key-"-prefixed lookup, matching what
            // addContact stores.
            db.execSQL("UPDATE contacts SET display_name = ?, sort_key = ?, lookup = ? WHERE _id = ?",
                    new Object[]{name, name, "key-" + name, id});
        } else if (mime.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) {
            ContentValues phone = new ContentValues();
            phone.put("contact_id", id);
            phone.put("data1", values.getAsString("data1"));
            phone.put("data2", values.getAsInteger("data2"));
            db.insert("phones", null, phone);
        }
        // The passed URI is returned unchanged, not one naming the new data row.
        return uri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
