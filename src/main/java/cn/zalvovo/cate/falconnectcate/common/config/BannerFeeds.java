/*
 * Holds two JSON-mapped values, an int under "banner" and a String under "feeds".
 */
package cn.zalvovo.cate.falconnectcate.common.config;

import org.aurora.library.json.JsonField;

/**
 * 封装Feeds流的性质参数
 */
public class BannerFeeds {
    @JsonField(name = "banner")
    public int banner;
    @JsonField(name = "feeds")
    public String feeds;
}
