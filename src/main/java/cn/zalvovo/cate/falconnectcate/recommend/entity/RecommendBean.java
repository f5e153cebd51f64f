/*
 * Plain data holder that the JSON library fills from a response object. Each public field is bound
 * to the key named in its annotation, on top of whatever SelmetiaCustomDetail carries.
 */
package cn.zalvovo.cate.falconnectcate.recommend.entity;

import com.selmetia.sdk.custom.SelmetiaCustomDetail;

import org.aurora.library.json.JsonField;

public class RecommendBean extends SelmetiaCustomDetail {
    @JsonField(name = "name")
    public String name;

    @JsonField(name = "art")
    public String art;

    @JsonField(name = "icon")
    public String icon;

    @JsonField(name = "cate_id")
    public Integer cateId;

    @JsonField(name = "steps_count")
    public Integer stepsCount;

    @JsonField(name = "taste")
    public String taste;

    @JsonField(name = "difficulty")
    public String difficulty;

    @JsonField(name = "duration")
    public String duration;
}
