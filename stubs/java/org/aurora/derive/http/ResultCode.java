package org.aurora.derive.http;

/**
 * Stand-in of the outside framework's answer codes: the code the server gives for an empty page.
 */
public enum ResultCode {
    NOMORE_DATA(7);

    public final int code;

    ResultCode(int code) {
        this.code = code;
    }
}
