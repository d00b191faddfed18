/*
 * Mutable holder pairing a list of contacts with a long timestamp; no constructor or logic.
 */
package com.valvovex.event;

import com.valvovex.contact.Contact;

import java.util.List;

public class ContactSnapshot {

    public List<Contact> contacts;
    public long timestamp;

}
