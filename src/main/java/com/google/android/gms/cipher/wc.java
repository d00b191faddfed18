/*
 * Holds a message with a repeated list of wd entries (field 1), a string (2), two longs (3 and 4)
 * and an integer (5), and reads, sizes and writes it in the tagged binary form. Parsing appends
 * field-1 entries to any already held, so several runs of that field accumulate, while every other
 * field keeps only its last occurrence. Sizing and writing walk the fields in number order and
 * skip null values and null list slots. After the constructor's reset the list starts as the
 * shared empty wd array, not null.
 */
package com.google.android.gms.cipher;

import java.io.IOException;

public final class wc extends ak {
    private static volatile wc[] f;
    public Long d;
    public Integer e;
    public wd[] a;
    public String b;
    public Long c;

    public wc() {
        c();
    }

    public static wc[] b() {
        if (f == null) {
            synchronized (ai.c) {
                if (f == null) {
                    f = new wc[0];
                }
            }
        }
        return f;
    }

    @Override
    protected int a() {
        int size = super.a();
        // A null array, an empty array and null slots all add nothing, so a sparse array is sized,
        // and written, as its non-null entries only.
        if (this.a != null && this.a.length > 0) {
            for (int i = 0; i < this.a.length; i++) {
                wd item = this.a[i];
                if (item != null) {
                    size += ac.c(1, item);
                }
            }
        }
        if (this.b != null) {
            size += ac.b(2, this.b);
        }
        if (this.c != null) {
            size += ac.d(3, this.c.longValue());
        }
        if (this.d != null) {
            size += ac.d(4, this.d.longValue());
        }
        return this.e != null ? size + ac.b(5, this.e.intValue()) : size;
    }

    public wc a(ab input) throws IOException {
        while (true) {
            // Tags: 10 is field 1 and 18 is field 2, both length-delimited; 24, 32 and 40 are
            // fields 3, 4 and 5 as varints.
            int tag = input.a();
            // Tag 0 ends the message; unknown fields are skipped until that fails.
            switch (tag) {
                case 0:
                    break;
                case 10:
                    // Reads the whole run of consecutive repeated entries at once.
                    int count = an.b(input, 10);
                    // Entries already held are copied to the front, so the new run is appended
                    // after them rather than replacing them.
                    int length = this.a == null ? 0 : this.a.length;
                    wd[] items = new wd[(length + count)];
                    if (length != 0) {
                        System.arraycopy(this.a, 0, items, 0, length);
                    }
                    // Every entry but the last is followed by input.a(), which reads past the tag
                    // that opens the next entry of the run; after the last entry the following tag
                    // is left for the outer loop. With 2 existing entries and a count of 3 the
                    // array has 5 slots: slots 2 and 3 are read in this loop and slot 4 after it.
                    while (length < items.length - 1) {
                        items[length] = new wd();
                        input.a(items[length]);
                        input.a();
                        length++;
                    }
                    items[length] = new wd();
                    input.a(items[length]);
                    this.a = items;
                    continue;
                case 18:
                    this.b = input.i();
                    continue;
                case 24:
                    this.c = input.f();
                    continue;
                case 32:
                    this.d = input.f();
                    continue;
                case 40:
                    this.e = input.g();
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
                wd item = this.a[i];
                if (item != null) {
                    output.a(1, item);
                }
            }
        }
        if (this.b != null) {
            output.a(2, this.b);
        }
        if (this.c != null) {
            output.b(3, this.c.longValue());
        }
        if (this.d != null) {
            output.b(4, this.d.longValue());
        }
        if (this.e != null) {
            output.a(5, this.e.intValue());
        }
        super.a(output);
    }

    @Override
    public ak b(ab input) throws IOException {
        return a(input);
    }

    public wc c() {
        // wd.b() is one zero-length array shared by all instances, so it is never written into;
        // the parser swaps in a new array instead.
        this.a = wd.b();
        this.b = null;
        this.c = null;
        this.d = null;
        this.e = null;
        this.V = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof wc)) {
            return false;
        }
        wc other = (wc) obj;
        // The list is compared through ai.a; the scalar fields below compare null-aware, with null
        // equal only to null.
        if (!ai.a(this.a, other.a)) {
            return false;
        }
        if (this.b == null) {
            if (other.b != null) {
                return false;
            }
        } else if (!this.b.equals(other.b)) {
            return false;
        }
        if (this.c == null) {
            if (other.c != null) {
                return false;
            }
        } else if (!this.c.equals(other.c)) {
            return false;
        }
        if (this.d == null) {
            if (other.d != null) {
                return false;
            }
        } else if (!this.d.equals(other.d)) {
            return false;
        }
        if (this.e == null) {
            if (other.e != null) {
                return false;
            }
        } else if (!this.e.equals(other.e)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // The list's ai.a value is folded in first, then each scalar field is added (null as 0)
        // and multiplied by 31, in field order.
        int hashCode = (ai.a(this.a) + ((getClass().getName().hashCode() + 527) * 31)) * 31;
        int hashCode2 = ((this.b == null ? 0 : this.b.hashCode()) + hashCode) * 31;
        hashCode2 = ((this.c == null ? 0 : this.c.hashCode()) + hashCode2) * 31;
        hashCode2 = ((this.d == null ? 0 : this.d.hashCode()) + hashCode2) * 31;
        if (this.e != null) {
            i = this.e.hashCode();
        }
        return hashCode2 + i;
    }
}
