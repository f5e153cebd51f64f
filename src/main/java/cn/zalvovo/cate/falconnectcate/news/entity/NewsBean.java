/*
 * Holds one news item as public fields that @JsonField binds to snake_case JSON keys, on top of
 * SelmetiaCustomDetail; NewsItemCallback hands it to the detail fragment and NewsClickHandler
 * receives it on a click.
 */
package cn.zalvovo.cate.falconnectcate.news.entity;

import com.selmetia.sdk.custom.SelmetiaCustomDetail;

import org.aurora.library.json.JsonField;

public class NewsBean extends SelmetiaCustomDetail {

    @JsonField(name = "title")
    public String title;

    @JsonField(name = "content")
    public String content;

    @JsonField(name = "news_types")
    public String newsTypes;

    @JsonField(name = "news_id")
    public Integer newsId;

    @JsonField(name = "news_head_url")
    public String newsHeadUrl;

    /**
     * An Integer here, while NewsComment maps the same JSON key to a String.
     */
    @JsonField(name = "create_time")
    public Integer createTime;

    @JsonField(name = "author_name")
    public String authorName;

    @JsonField(name = "author_icon")
    public String authorIcon;

    @JsonField(name = "pic_urls")
    public String picUrls;
}
