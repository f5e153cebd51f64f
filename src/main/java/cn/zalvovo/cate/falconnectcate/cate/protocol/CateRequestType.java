/*
 * Lists the cate request types, each pairing a short code with a byte flag that CateRequest passes
 * on to ClientInfo; every flag shown is 0x00.
 */
package cn.zalvovo.cate.falconnectcate.cate.protocol;

public enum CateRequestType {
    CATE_LIST((short) 1001, (byte) 0x00),

    //美食信息;
    CATE_DETAIL((short) 1002, (byte) 0x00),
    //评论列表;
    CATE_COMMENT((short) 1003, (byte) 0x00),

    //执行评论操作;
    DO_CATE_COMMENT((short) 1004, (byte) 0x00),

    UNKOWN((short) 1, (byte) 0x00)
    ;

    public short code;

    public byte flag;

    CateRequestType(short code, byte flag) {
        this.code = code;
        this.flag = flag;
    }
}
