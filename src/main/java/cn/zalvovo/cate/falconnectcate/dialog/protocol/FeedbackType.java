/*
 * Request types, each pairing a short code with a byte that FeedbackRequest passes to the client
 * info constructor.
 */
package cn.zalvovo.cate.falconnectcate.dialog.protocol;

public enum FeedbackType {
    FEEDBACK((short)202, (byte)0),
    UNKOWN((short)1, (byte)0);

    public short code;
    public byte type;

    FeedbackType(short code, byte type) {
        this.code = code;
        this.type = type;
    }
}
