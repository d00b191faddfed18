/*
 * Exception carrying a numeric code beside its message, read back through getCode.
 */
package com.valvovex.base;

public class BillingException extends Exception {
    private int code;
    public BillingException(String reason, int code) {
        super(reason);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
