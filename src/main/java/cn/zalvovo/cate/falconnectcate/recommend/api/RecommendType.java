/*
 * Pairs each recommend request kind with the short code and byte flags that RecommendRequest
 * passes to ClientInfo.
 */
package cn.zalvovo.cate.falconnectcate.recommend.api;

public enum RecommendType {

    RECOMMEND_LIST((short) 1012, (byte) 0),
    HOMEHEADERBANNER_LIST((short) 1011, (byte) 0),
    UNKOWN((short) 0x1, (byte) 0);

    public short code;
    public byte flags;

    RecommendType(short code, byte flags) {
        this.code = code;
        this.flags = flags;
    }

}
