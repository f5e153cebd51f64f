package org.aurora.derive.request;

import org.aurora.library.json.JsonField;

/**
 * Stand-in of the outside framework's request base: the command id that picks the server
 * operation, and its flag.
 */
public class RequestHeader {
    @JsonField(name = "cid")
    public short cid;
    @JsonField(name = "av")
    public byte av;

    public RequestHeader(short cid, byte av) {
        this.cid = cid;
        this.av = av;
    }
}
