package cn.zalvovo.cate.falconnectcate.news.entity;

import com.selmetia.sdk.custom.SelmetiaCustomDetail;

import org.aurora.library.e.e;

/**
 * One news item; each field carries its key in its annotation, e.g. "news_id" for newsId.
 */
public class NewsBean extends SelmetiaCustomDetail {

    @e(a = "title")
    public String title;

    @e(a = "content")
    public String content;

    @e(a = "news_types")
    public String newsTypes;

    @e(a = "news_id")
    public Integer newsId;

    @e(a = "news_head_url")
    public String newsHeadUrl;

    /**
     * An Integer here, while NewsComment holds its create_time as a String.
     */
    @e(a = "create_time")
    public Integer createTime;

    @e(a = "author_name")
    public String authorName;

    @e(a = "author_icon")
    public String authorIcon;

    @e(a = "pic_urls")
    public String picUrls;
}
