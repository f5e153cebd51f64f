package cn.zalvovo.cate.falconnectcate.cate.entity;

import org.aurora.library.json.JsonKey;

/**
 * Comment on a recipe, filled from JSON. Both fields are kept as the received strings.
 */
public class CateComment {
    @JsonKey(name = "create_time")
    public String createTime;
    @JsonKey(name = "content")
    public String content;
}
