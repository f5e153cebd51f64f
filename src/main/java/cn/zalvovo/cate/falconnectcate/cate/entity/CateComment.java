/*
 * Holds one comment's creation time and text, mapped from JSON keys.
 */
package cn.zalvovo.cate.falconnectcate.cate.entity;

import org.aurora.library.json.JsonField;

public class CateComment {
    @JsonField(name = "create_time")
    public String createTime;
    @JsonField(name = "content")
    public String content;
}
