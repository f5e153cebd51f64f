/*
 * Maps one news comment's content and create_time JSON keys to public Strings.
 */
package cn.zalvovo.cate.falconnectcate.news.entity;

import org.aurora.library.json.JsonField;

public class NewsComment {

    @JsonField(name = "content")
    public String content;

    @JsonField(name = "create_time")
    public String createTime;
}
