/*
 * Holds five optional scalar fields (two strings, a long, a float and a double) and reads, sizes
 * and writes them in the tagged binary form, with null meaning absent. Field numbers 1 to 5 appear
 * in the tag switch, in a() and in a(ac); a change to any field's number or type has to be made in
 * all three or the sized and written output disagree. wc keeps a list of these messages as its
 * field 1.
 */
package com.google.android.gms.cipher;

import java.io.IOException;

public final class wd extends ak {
    private static volatile wd[] f;
    public String a;
    public Float d;
    public Double e;
    public Long c;
    public String b;

    public wd() {
        c();
    }

    /**
     * Lazily creates one shared zero-length array under double-checked locking on ai.c; wc.c()
     * uses it as the starting value of its list.
     */
    public static wd[] b() {
        if (f == null) {
            synchronized (ai.c) {
                if (f == null) {
                    f = new wd[0];
                }
            }
        }
        return f;
    }

    @Override
    protected int a() {
        int size = super.a();
        if (this.a != null) {
            size += ac.b(1, this.a);
        }
        if (this.b != null) {
            size += ac.b(2, this.b);
        }
        if (this.c != null) {
            size += ac.d(3, this.c.longValue());
        }
        if (this.d != null) {
            size += ac.b(4, this.d.floatValue());
        }
        // Float and double fields have fixed encoded widths, unlike the varint-sized long in field
        // 3.
        return this.e != null ? size + ac.b(5, this.e.doubleValue()) : size;
    }

    public wd a(ab input) throws IOException {
        while (true) {
            // Tags 10 and 18 are fields 1 and 2, length-delimited; 24 is field 3 as a varint; 37 =
            // 4 * 8 + 5 is field 4 as a fixed 32-bit value read into a Float; 41 = 5 * 8 + 1 is
            // field 5 as a fixed 64-bit value read into a Double.
            int tag = input.a();
            // Tag 0 ends the message; unknown fields are skipped until that fails.
            switch (tag) {
                case 0:
                    break;
                case 10:
                    this.a = input.i();
                    continue;
                case 18:
                    this.b = input.i();
                    continue;
                case 24:
                    this.c = input.f();
                    continue;
                case 37:
                    this.d = input.d();
                    continue;
                case 41:
                    this.e = input.c();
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
            output.a(1, this.a);
        }
        if (this.b != null) {
            output.a(2, this.b);
        }
        if (this.c != null) {
            output.b(3, this.c.longValue());
        }
        if (this.d != null) {
            output.a(4, this.d.floatValue());
        }
        if (this.e != null) {
            output.a(5, this.e.doubleValue());
        }
        super.a(output);
    }

    @Override
    public ak b(ab input) throws IOException {
        return a(input);
    }

    /**
     * Clears all five fields and sets V to -1; called from the constructor, and it returns this.
     */
    public wd c() {
        this.a = null;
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
        if (!(obj instanceof wd)) {
            return false;
        }
        wd other = (wd) obj;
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
        // Each field is added (null as 0) and the sum multiplied by 31 before the next; with every
        // field null the result is (nameHash + 527) * 31^5.
        int hashCode = ((this.a == null ? 0 : this.a.hashCode()) + ((getClass().getName().hashCode() + 527) * 31)) * 31;
        hashCode = ((this.b == null ? 0 : this.b.hashCode()) + hashCode) * 31;
        hashCode = ((this.c == null ? 0 : this.c.hashCode()) + hashCode) * 31;
        hashCode = ((this.d == null ? 0 : this.d.hashCode()) + hashCode) * 31;
        if (this.e != null) {
            i = this.e.hashCode();
        }
        return hashCode + i;
    }
}
