package org.aurora.library.net;

/**
 * Stand-in of the outside framework's answer envelope: the server's code and message, and the
 * optional extra payload (a JSON text, or null).
 */
public class ResponseResult {
    public final int code;
    public final String msg;
    private final String extra;

    public ResponseResult(int code, String msg, String extra) {
        this.code = code;
        this.msg = msg;
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }
}
