/*
 * Holds a message of four optional fields (an integer, two nested wg messages and a boolean) and
 * converts it to and from a tagged binary stream. The constructor clears every field through c().
 * a(ab) reads fields into the current values, a(ac) writes each non-null field in field-number
 * order before the superclass output, and a() totals the encoded size of those same fields. Null
 * means absent: such a field is skipped when sizing and writing, and equals and hashCode treat
 * null as a value of its own.
 */
package com.google.android.gms.cipher;

import java.io.IOException;

public final class wb extends ak {
    private static volatile wb[] e;
    public Boolean d;
    public wg c;
    public wg b;
    public Integer a;

    public wb() {
        c();
    }

    /**
     * Returns one zero-length array shared by all callers, created on first use under
     * double-checked locking on ai.c; the volatile field lets other threads see the published
     * array without taking the lock.
     */
    public static wb[] b() {
        if (e == null) {
            synchronized (ai.c) {
                if (e == null) {
                    e = new wb[0];
                }
            }
        }
        return e;
    }

    @Override
    protected int a() {
        // Must count exactly the fields a(ac) writes, under the same field numbers, or the two
        // disagree; with only a set, the total is the superclass size plus the size computed for
        // field 1.
        int size = super.a();
        if (this.a != null) {
            size += ac.b(1, this.a.intValue());
        }
        if (this.b != null) {
            size += ac.c(2, this.b);
        }
        if (this.c != null) {
            size += ac.c(3, this.c);
        }
        return this.d != null ? size + ac.b(4, this.d.booleanValue()) : size;
    }

    public wb a(ab input) throws IOException {
        while (true) {
            // Each tag is field number * 8 + wire type: 8 is field 1 as a varint, 18 and 26 are
            // fields 2 and 3 as length-delimited data, and 32 is field 4 as a varint.
            int tag = input.a();
            // Tag 0 ends the message; unknown fields are skipped until that fails.
            switch (tag) {
                case 0:
                    break;
                case 8:
                    this.a = input.g();
                    continue;
                case 18:
                    // An existing wg is reused, so a second occurrence of field 2 is read into the
                    // same object instead of a fresh one.
                    if (this.b == null) {
                        this.b = new wg();
                    }
                    input.a(this.b);
                    continue;
                case 26:
                    if (this.c == null) {
                        this.c = new wg();
                    }
                    input.a(this.c);
                    continue;
                case 32:
                    this.d = input.h();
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
        if (this.a != null) {
            output.a(1, this.a.intValue());
        }
        if (this.b != null) {
            output.a(2, this.b);
        }
        if (this.c != null) {
            output.a(3, this.c);
        }
        if (this.d != null) {
            output.a(4, this.d.booleanValue());
        }
        super.a(output);
    }

    @Override
    public ak b(ab input) throws IOException {
        return a(input);
    }

    /**
     * Resets every field to absent and V to -1 and returns this; the constructor calls it so a new
     * instance starts empty.
     */
    public wb c() {
        this.a = null;
        this.b = null;
        this.c = null;
        this.d = null;
        this.V = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof wb)) {
            return false;
        }
        wb other = (wb) obj;
        if (this.a == null) {
            if (other.a != null) {
                return false;
            }
        } else if (!this.a.equals(other.a)) {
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
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // 527 is 17 * 31, seeding the hash with the class name; each field is then added (null
        // counts as 0) and the sum multiplied by 31, so with all fields null the result is
        // (nameHash + 527) * 31^4.
        int hashCode = ((this.a == null ? 0 : this.a.hashCode()) + ((getClass().getName().hashCode() + 527) * 31)) * 31;
        int hashCode2 = ((this.b == null ? 0 : this.b.hashCode()) + hashCode) * 31;
        hashCode2 = ((this.c == null ? 0 : this.c.hashCode()) + hashCode2) * 31;
        if (this.d != null) {
            i = this.d.hashCode();
        }
        return hashCode2 + i;
    }
}
