/*
 * Holds one contact's ids, name, keys, URI and an ordered list of phones, and copies it across a
 * Parcel so activities can pass it in intents. The single-number accessors work on the first phone
 * only, so callers that deal in one number and the editors that deal in lists share the same
 * phones. writeToParcel and CREATOR must write and read the fields in the same order.
 */
package com.valvovex.contact;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact of the Contacts provider, with its phones. Its number is that of its first phone.
 */
public class Contact implements Parcelable {

    /**
     * One phone row of the contact; id -1 marks a phone not yet stored.
     */
    public static class Phone {
        public String number;
        public int type = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
        public long id = -1;
    }

    /**
     * Boxed Longs let an unset id stay null; writeValue and readValue carry nulls, so a null id
     * comes back as null after the parcel round trip.
     */
    private Long contactId;
    private Long rawContactId;
    private Long photoId;
    private String name;
    private String lookupKey;
    private String sortKey;
    private Uri uri;
    /**
     * getPhones returns this list itself, so callers add, remove or edit phones in place, and its
     * order decides which phone is the "first" one behind getNumber and setNumber.
     */
    private final List<Phone> phones = new ArrayList<>();

    public Contact() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The number of the first phone, or null when the contact has none.
     */
    public String getNumber() {
        return phones.isEmpty() ? null : phones.get(0).number;
    }

    /**
     * Sets the number of the first phone, adding that phone when the contact has none.
     */
    public void setNumber(String number) {
        if (phones.isEmpty()) {
            // The added phone keeps the mobile type and id -1, so it counts as not yet stored.
            addPhone(new Phone());
        }
        phones.get(0).number = number;
    }

    public List<Phone> getPhones() {
        return phones;
    }

    public void addPhone(Phone phone) {
        phones.add(phone);
    }

    public Long getContactId() {
        return contactId;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public Long getRawContactId() {
        return rawContactId;
    }

    public void setRawContactId(Long rawContactId) {
        this.rawContactId = rawContactId;
    }

    public Long getPhotoId() {
        return photoId;
    }

    /**
     * Takes a primitive, so this setter can set the id but never put it back to null.
     */
    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * The lookup URI built from the contact id and lookup key.
     */
    public Uri getLookupUri() {
        // Precondition: contactId must be set, because the Long is unboxed to the long this call
        // takes.
        return ContactsContract.Contacts.getLookupUri(contactId, lookupKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, which is what lets the reader below restore
        // null ids; the order here must match createFromParcel.
        dest.writeValue(contactId);
        dest.writeValue(rawContactId);
        dest.writeValue(photoId);
        dest.writeString(name);
        dest.writeString(lookupKey);
        dest.writeString(sortKey);
        dest.writeParcelable(uri, flags);
        // The count goes first so the reader knows how many (number, type, id) triples follow; two
        // phones write 2 and then two triples.
        dest.writeInt(phones.size());
        for (Phone phone : phones) {
            dest.writeString(phone.number);
            dest.writeInt(phone.type);
            dest.writeLong(phone.id);
        }
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            Contact contact = new Contact();
            contact.contactId = (Long) in.readValue(Long.class.getClassLoader());
            contact.rawContactId = (Long) in.readValue(Long.class.getClassLoader());
            contact.photoId = (Long) in.readValue(Long.class.getClassLoader());
            contact.name = in.readString();
            contact.lookupKey = in.readString();
            contact.sortKey = in.readString();
            contact.uri = in.readParcelable(Uri.class.getClassLoader());
            // Counts down from the written size; a count of 0 reads no phones, so the contact has
            // an empty list and a null number.
            for (int i = in.readInt(); i > 0; i--) {
                Phone phone = new Phone();
                phone.number = in.readString();
                phone.type = in.readInt();
                phone.id = in.readLong();
                contact.addPhone(phone);
            }
            return contact;
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
