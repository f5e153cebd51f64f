/*
 * Pairs each news operation with the short code and byte flag that NewsRequest passes to
 * ClientInfo; every flag is 0.
 */
package cn.zalvovo.cate.falconnectcate.news.request;

public enum RequestType {

    NEWS_LIST((short)1005, (byte)0),
    NEWS_DETAILS((short)1006, (byte)0),
    NEWS_COMMENT((short)1007, (byte)0),
    DO_NEWS_COMMENT((short)1008, (byte)0),
    UNKOWN((short)1, (byte)0);

    public short code;
    public byte flag;
    RequestType(short code, byte flag) {
        this.code = code;
        this.flag = flag;
    }
}
