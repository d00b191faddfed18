/*
 * Reads and writes the device address book through the Contacts provider, using the
 * ContentResolver obtained from LauncherApplication. Read paths query the aggregated contacts
 * table and turn each row into a Contact through parseContact, which can also pull that contact's
 * rows from the phone data table. loadContactByPhone goes through the phone lookup filter instead.
 * Write paths build a list of ContentProviderOperation, submit it in one applyBatch call, catch
 * exceptions from the batch and report the outcome as a boolean. Phone entries carry their
 * data-row ids, which updateContact later uses to target updates and deletes; an id of -1 marks a
 * phone with no row yet.
 */
package com.valvovex.contact;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.valvovex.LauncherApplication;
import com.valvovex.common.log.Logger;
import com.valvovex.common.log.MiscUtils;
import com.valvovex.common.log.PhoneFormatUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ContactModel {
    private final static String TAG = "ContactModel";

    /**
     * Columns that parseContact reads, plus the sort key. Used when results are ordered by
     * SORT_KEY_PRIMARY and each Contact is tagged with that key.
     */
    public final static String[] PROJECTION_SORTED = new String[]{
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.SORT_KEY_PRIMARY,
            ContactsContract.Contacts.PHOTO_ID,
            ContactsContract.Contacts.LOOKUP_KEY,
            ContactsContract.Contacts.HAS_PHONE_NUMBER};
    /**
     * Same columns without the sort key, for the name-ordered query path. parseContact looks up
     * each of these columns by name, so removing one would break parsing.
     */
    public final static String[] PROJECTION_BASIC = new String[]{
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.PHOTO_ID,
            ContactsContract.Contacts.LOOKUP_KEY,
            ContactsContract.Contacts.HAS_PHONE_NUMBER};

    /**
     * Queries the given URI with all columns and parses only its first row, including phones,
     * since the two-argument parseContact is used. Returns null when there is no cursor or no
     * rows. saveNewContact passes a lookup URI here to reread a contact it has just inserted.
     */
    public static Contact loadContact(Uri contactUri) {
        ContentResolver resolver = LauncherApplication.getInstance().getContentResolver();
        Cursor cursor = resolver.query(contactUri, null, null, null, null);
        Contact contact = null;
        if (cursor != null) {
            if (cursor.getCount() == 0) {
                cursor.close();
            } else {
                // A fresh cursor sits before the first row, and parseContact reads whatever row is
                // current, so this move is required.
                cursor.moveToFirst();
                contact = parseContact(cursor, resolver);
                cursor.close();
            }
        }
        return contact;
    }

    /**
     * Convenience overload over the aggregated contacts table. The selection and its args go to
     * the provider unchanged; a null selection returns all contacts.
     */
    public static List<Contact> queryContacts(String selection, String[] selectionArgs) {
        return queryContacts(ContactsContract.Contacts.CONTENT_URI, selection, selectionArgs);
    }

    public static List<Contact> queryContacts(Uri contacts, String selection, String[] args) {
        // From Honeycomb on, the sort-key path is used: it orders by SORT_KEY_PRIMARY and stores
        // that key on each Contact. Older platforms order by display name and don't set the key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return queryContactsBySortKey(contacts, selection, args);
        } else {
            return queryContactsByName(contacts, selection, args);
        }
    }

    /**
     * Returns an empty list, never null, when the provider gives no cursor or no rows.
     */
    private static List<Contact> queryContactsBySortKey(Uri contacts, String selection, String[] args) {
        List<Contact> list = new ArrayList<Contact>();
        ContentResolver resolver = LauncherApplication.getInstance().getContentResolver();
        // COLLATE LOCALIZED asks SQLite for locale-aware ordering, so keys sort in the device
        // language's order rather than by the default binary comparison.
        Cursor cursor = resolver.query(contacts, PROJECTION_SORTED, selection, args,
                ContactsContract.Contacts.SORT_KEY_PRIMARY + " COLLATE LOCALIZED asc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Contact contact = parseContact(cursor, resolver);
                if (contact != null) {
                    // The sort key is read here and not in parseContact because only
                    // PROJECTION_SORTED includes that column.
                    contact.setSortKey(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.SORT_KEY_PRIMARY)));
                    list.add(contact);
                }
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Fallback path ordered by display name. Like the sort-key path, it returns an empty list
     * rather than null.
     */
    private static List<Contact> queryContactsByName(Uri contacts, String selection, String[] args) {
        List<Contact> list = new ArrayList<Contact>();
        ContentResolver resolver = LauncherApplication.getInstance().getContentResolver();
        Cursor cursor = resolver.query(contacts, PROJECTION_BASIC, selection, args,
                ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED asc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Contact contact = parseContact(cursor, resolver);
                if (contact != null)
                    list.add(contact);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Finds a contact whose phone matches the given number through the phone lookup filter. Null
     * or empty input, a missing cursor or no match all give null. Phones are not loaded, and the
     * number set on the result is the caller's input after formatting, not the number saved in the
     * address book.
     */
    public static Contact loadContactByPhone(String phone) {
        Contact contactInfo = null;
        if (!TextUtils.isEmpty(phone)) {
            String[] projection = new String[]{
                    ContactsContract.PhoneLookup._ID,
                    ContactsContract.PhoneLookup.DISPLAY_NAME,
                    ContactsContract.PhoneLookup.PHOTO_ID,
                    ContactsContract.PhoneLookup.LOOKUP_KEY,
            };
            ContentResolver resolver = LauncherApplication.getInstance().getContentResolver();
            // Encoding keeps characters such as '#' or '/' in the number from being read as URI
            // syntax when the number is appended as a path segment.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
            Cursor cursor = resolver.query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // When several contacts share the number, only the first returned match is
                    // used.
                    cursor.moveToFirst();
                    contactInfo = new Contact();
                    contactInfo.setName(cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)));
                    contactInfo.setPhotoId(cursor.getLong(cursor.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_ID)));
                    contactInfo.setLookupKey(cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.LOOKUP_KEY)));
                    contactInfo.setContactId(cursor.getLong(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID)));
                    // The raw contact id is left null here; getRawContactId can supply it with a
                    // separate query.
                    contactInfo.setRawContactId((Long)null);
                    phone = PhoneFormatUtils.formatPhoneNumber(phone);
                    contactInfo.setNumber(phone);
                    // Built from the contact id, e.g. id 7 gives the Contacts CONTENT_URI with /7
                    // appended, the same form parseContact produces.
                    contactInfo.setUri(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactInfo.getContactId()));
                }
                cursor.close();
            }
        }
        return contactInfo;
    }

    /**
     * Matches the display name exactly through an equality selection, loading phones for each
     * match. When several contacts share the name, the first in the query's sort order is
     * returned; no match gives null.
     */
    public static Contact findContactByName(String name) {
        List<Contact> list = queryContacts(ContactsContract.Contacts.DISPLAY_NAME + "=?", new String[]{name});
        if (MiscUtils.isNullOrEmpty(list)) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * Parses the current row and also loads its phone numbers.
     */
    public static Contact parseContact(Cursor cursor, ContentResolver resolver) {
        return parseContact(cursor, resolver, true);
    }

    /**
     * Builds a Contact from the cursor's current row without moving the cursor; the cursor must
     * contain the PROJECTION_BASIC columns. When loadPhones is true and HAS_PHONE_NUMBER is
     * positive, a second query fetches this contact's phone rows and appends one Phone per row.
     * Otherwise the number is set to an empty string. Example: a contact with HAS_PHONE_NUMBER 1
     * and two phone rows ends with two Phone entries, each holding a number, a type code and a
     * data-row id.
     */
    public static Contact parseContact(Cursor cursor, ContentResolver resolver, boolean loadPhones) {
        Contact contact = new Contact();
        int idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
        if (idIndex < 0) {
            Logger.debug(TAG, "parseContact, idIndex=" + idIndex);
        }
        long contactId = cursor.getInt(idIndex);

        // The URI is rebuilt from the row id instead of reusing the query URI, so every parsed
        // contact carries the same URI form.
        contact.setUri(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId));
        contact.setName(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
        contact.setLookupKey(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)));
        contact.setContactId(Long.valueOf(contactId));
        // Raw contact id is not resolved here; getRawContactId runs that query separately.
        contact.setRawContactId((Long)null);
        contact.setPhotoId(cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_ID)));

        int has = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        if (loadPhones && has > 0) {
            // Selecting on CONTACT_ID collects phone rows from all raw contacts merged into this
            // contact.
            Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{Long.toString(contactId)}, null);
            List<Contact.Phone> phones = contact.getPhones();
            while (phoneCursor.moveToNext()) {
                Contact.Phone phoneEntry = new Contact.Phone();
                phoneEntry.number = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                phoneEntry.type = phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                // The data-row _ID is kept so that updateContact and its removed list can later
                // address this exact row.
                phoneEntry.id = phoneCursor.getLong(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                phones.add(phoneEntry);
            }
            phoneCursor.close();
        } else {
            // Contacts without phones, or parsed with loadPhones false, get an empty number rather
            // than null.
            contact.setNumber("");
        }
        return contact;
    }

    /**
     * Returns the id of the first raw contact row for this contact. Returns null when there is no
     * such row or no cursor. A contact merged from several raw contacts yields only one of them,
     * and with no sort order the provider decides which.
     */
    public static Long getRawContactId(Contact contact) {
        ContentResolver resolver = LauncherApplication.getInstance().getContentResolver();
        Long rawId = null;
        Cursor cursor = resolver.query(ContactsContract.RawContacts.CONTENT_URI,
                new String[]{ContactsContract.RawContacts._ID},
                ContactsContract.RawContacts.CONTACT_ID + "=?",
                new String[]{String.valueOf(contact.getContactId())}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                rawId = cursor.getLong(0);
            }
            cursor.close();
        }
        return rawId;
    }

    /**
     * Decodes the contact's photo, preferring the high-resolution version. Returns null when there
     * is no photo stream or when opening or decoding throws NullPointerException; BitmapFactory
     * also returns null for data it cannot decode.
     */
    public static Bitmap loadContactPhoto(Contact contact) {
        Bitmap bmp = null;
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.getContactId());
        ContentResolver resolver = LauncherApplication.getInstance().getContentResolver();
        try {
            InputStream is = ContactsContract.Contacts.openContactPhotoInputStream(resolver, uri, true);
            if (is == null)
                return null;
            bmp = BitmapFactory.decodeStream(is);
            try {
                // A failure to close is ignored because decoding has already finished.
                is.close();
            } catch (IOException e) {
            }
        } catch (NullPointerException ex) {
            return null;
        }
        return bmp;
    }

    /**
     * Wraps one contact in a list so single and bulk deletes share the same batch path.
     */
    public static boolean deleteContact(Contact contact) {
        List<Contact> contacts = new ArrayList<Contact>();
        contacts.add(contact);
        return deleteContacts(contacts);
    }

    /**
     * Deletes each contact by its stored URI in a single applyBatch call. A null or empty list
     * counts as success without touching the provider. Any exception from the batch is logged and
     * reported as false.
     */
    public static boolean deleteContacts(List<Contact> contacts) {
        if (MiscUtils.isNullOrEmpty(contacts))
            return true;
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>(contacts.size());
        for (Contact contact : contacts)
            operations.add(ContentProviderOperation.newDelete(contact.getUri()).build());

        try {
            ContentResolver resolver = LauncherApplication.getInstance().getContentResolver();
            resolver.applyBatch(ContactsContract.AUTHORITY, operations);
            return true;
        } catch (Exception ex) {
            Logger.debug(TAG, ex);
            return false;
        }
    }

    /**
     * Inserts a contact with its name, its phones and an optional photo, then copies the
     * provider-assigned ids back onto the given Contact. Returns false without writing when the
     * name is empty, there are no phones, or a contact with the same display name already exists.
     */
    public static boolean saveNewContact(Contact contact, byte[] photo) {
        if (TextUtils.isEmpty(contact.getName()) || contact.getPhones().size() == 0)
            return false;
        Contact matchedContact = findContactByName(contact.getName());
        if (matchedContact != null) {
            return false;
        }
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        // Operation 0 creates the raw contact with no account. Every later insert uses
        // withValueBackReference to index 0, so it receives that raw contact's new id when the
        // batch runs. This insert must therefore stay first.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getName()).build());
        // Every phone is stored as TYPE_MOBILE; the type held on each Phone entry is not written
        // here.
        for (Contact.Phone phone : contact.getPhones()) {
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone.number)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).build());
        }
        // The photo row is added only when bytes are given, and those bytes go straight into the
        // PHOTO column.
        if (photo != null) {
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, photo).build());
        }
        try {
            ContentResolver resolver = LauncherApplication.getInstance().getContentResolver();
            ContentProviderResult[] r = resolver.applyBatch(ContactsContract.AUTHORITY, operations);
            if (r.length > 0) {
                // Result 0 belongs to the raw contact insert, and its URI ends in the new raw id,
                // e.g. a path ending in /42 gives rawContactId 42.
                Uri rawContactUrl = r[0].uri;
                contact.setRawContactId(Long.decode(rawContactUrl.getLastPathSegment()));
                //update id&lookup keys from new created raw contact record.
                Uri uri = ContactsContract.RawContacts.getContactLookupUri(resolver, rawContactUrl);
                // Rereading through the lookup URI supplies the aggregated contact id and lookup
                // key, which the batch results don't carry. If the reload returns null, those
                // fields stay unchanged but the method still reports success.
                Contact newContact = ContactModel.loadContact(uri);
                if (newContact != null) {
                    contact.setLookupKey(newContact.getLookupKey());
                    contact.setContactId(newContact.getContactId());
                    contact.setUri(uri);
                }
            }
            return true;
        } catch (Exception ex) {
            Logger.debug(TAG, ex);
            return false;
        }
    }

    /**
     * Writes an edited contact back in one batch: it renames the contact, updates or inserts
     * phones, deletes the phones in removed, and updates or adds the photo when bytes are given.
     * Returns false without writing when the contact id is null, and also returns false, without
     * logging, if the batch throws.
     */
    public static boolean updateContact(Contact contact, byte[] photo, List<Contact.Phone> removed) {
        if (contact.getContactId() == null) {
            return false;
        }
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        String id = Long.toString(contact.getContactId());
        // The name update selects structured-name rows by contact id, so it touches such rows in
        // every raw contact of this contact.
        operations.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                .withSelection(ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
                        new String[]{id, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE})
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getName()).build());
        //update or create new phone items.
        for (Contact.Phone phoneEntry : contact.getPhones()) {
            // An id of -1 marks an entry with no data row yet, which is inserted. Any other id is
            // treated as an existing row and updated by _ID.
            if (phoneEntry.id != -1) {
                operations.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                        .withSelection(ContactsContract.Data._ID + "=?",
                                new String[]{Long.toString(phoneEntry.id)})
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneEntry.number)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneEntry.type).build());
            } else {
                // The new phone row goes to the contact's raw contact.
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.getRawContactId())
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneEntry.number)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneEntry.type).build());
            }
        }

        //delete removed phone items.
        if (removed != null)
            for (Contact.Phone phone : removed) {
                // Each removed phone is deleted by its data-row id; an entry with id -1 matches no
                // row.
                operations.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(ContactsContract.Data._ID + "=?", new String[]{Long.toString(phone.id)}).build());
            }
        //update contact photo.
        if (photo != null) {
            // A non-null, non-zero photo id points at an existing photo row, which is updated in
            // place; the MIMETYPE condition keeps the write from landing on a row of another kind.
            // Otherwise a new photo row is inserted for the raw contact.
            if (contact.getPhotoId() != null && contact.getPhotoId() != 0) {
                operations.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                        .withSelection(ContactsContract.Data._ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
                                new String[]{contact.getPhotoId().toString(), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE})
                        .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, photo).build());
            } else {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.getRawContactId())
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, photo).build());
            }
        }
        // The operations run in the order they were built: name, phones, deletions, then photo.
        try {
            ContentResolver resolver = LauncherApplication.getInstance().getContentResolver();
            resolver.applyBatch(ContactsContract.AUTHORITY, operations);
            return true;
        } catch (Exception ex) {
        }
        return false;
    }

}
