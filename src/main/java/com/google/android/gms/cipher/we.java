/*
 * Wraps a single repeated field of wf messages (field 1), parsed, sized and written with the same
 * append-and-skip-null rules as wc's list. Here b() is the reset called by the constructor,
 * setting the list to the shared empty wf array; it is not a static empty-array accessor as in wb,
 * wc and wd. Equality and hash depend only on that array and the class name.
 */
package com.google.android.gms.cipher;

import java.io.IOException;

public final class we extends ak {
    public wf[] a;

    public we() {
        b();
    }

    @Override
    protected int a() {
        int size = super.a();
        if (this.a != null && this.a.length > 0) {
            for (int i = 0; i < this.a.length; i++) {
                wf entry = this.a[i];
                if (entry != null) {
                    size += ac.c(1, entry);
                }
            }
        }
        return size;
    }

    public we a(ab input) throws IOException {
        while (true) {
            // Only tag 10, field 1 as length-delimited data, is handled; every other tag goes to
            // the default branch.
            int tag = input.a();
            // Tag 0 ends the message; unknown fields are skipped until that fails.
            switch (tag) {
                case 0:
                    break;
                case 10:
                    // Reads the whole run of consecutive repeated entries at once.
                    int count = an.b(input, 10);
                    // Existing entries stay at the front and the new run follows them; with 1 held
                    // entry and a count of 2, slot 1 is read in the loop and slot 2 after it.
                    int length = this.a == null ? 0 : this.a.length;
                    wf[] entries = new wf[(length + count)];
                    if (length != 0) {
                        System.arraycopy(this.a, 0, entries, 0, length);
                    }
                    while (length < entries.length - 1) {
                        entries[length] = new wf();
                        input.a(entries[length]);
                        input.a();
                        length++;
                    }
                    entries[length] = new wf();
                    input.a(entries[length]);
                    this.a = entries;
                    continue;
                default:
                    if (!an.a(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public void a(ac output) throws IOException {
        if (this.a != null && this.a.length > 0) {
            for (int i = 0; i < this.a.length; i++) {
                wf entry = this.a[i];
                if (entry != null) {
                    output.a(1, entry);
                }
            }
        }
        super.a(output);
    }

    @Override
    public ak b(ab input) throws IOException {
        return a(input);
    }

    public we b() {
        this.a = wf.b();
        this.V = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality rests on the array alone, compared through ai.a.
        return !(obj instanceof we) ? false : ai.a(this.a, ((we) obj).a);
    }

    @Override
    public int hashCode() {
        // No final multiply by 31 follows the array term, since it is the only field: the result
        // is (nameHash + 527) * 31 + ai.a(a).
        return ((getClass().getName().hashCode() + 527) * 31) + ai.a(this.a);
    }
}
