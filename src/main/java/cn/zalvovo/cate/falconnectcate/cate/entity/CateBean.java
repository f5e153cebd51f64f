package cn.zalvovo.cate.falconnectcate.cate.entity;

import com.selmetia.sdk.custom.SelmetiaCustomDetail;

import org.aurora.library.json.JsonKey;

public class CateBean extends SelmetiaCustomDetail {
    @JsonKey(name = "cate_id")
    public Integer cateId;
    @JsonKey(name = "name")
    public String name;
    @JsonKey(name = "icon")
    public String icon;
    @JsonKey(name = "intro")
    public String intro;
    @JsonKey(name = "duration")
    public String duration;
    @JsonKey(name = "steps_count")
    public Integer stepsCount;
    @JsonKey(name = "art")
    public String art;
    @JsonKey(name = "difficulty")
    public String difficulty;
    @JsonKey(name = "taste")
    public String taste;
    @JsonKey(name = "cook_skill")
    public String cookSkill;
    @JsonKey(name = "hot")
    public String hot;
    @JsonKey(name = "steps")
    public String steps;
    @JsonKey(name = "sub_materials")
    public String subMaterials;
    @JsonKey(name = "main_materials")
    public String mainMaterials;
    /**
     * Key strings must match the JSON exactly as spelled here, or the field stays null.
     */
    @JsonKey(name = "pepare_time")
    public String pepareTime;
    @JsonKey(name = "upate_time")
    public String upateTime;
}
