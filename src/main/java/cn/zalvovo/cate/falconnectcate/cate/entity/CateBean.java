/*
 * Holds one list item parsed from JSON. The JsonField names map server keys to the recipe fields
 * declared here, while ad fields such as appName and appDownloadUrl come from the
 * SelmetiaCustomDetail base.
 */
package cn.zalvovo.cate.falconnectcate.cate.entity;

import com.selmetia.sdk.custom.SelmetiaCustomDetail;

import org.aurora.library.json.JsonField;

public class CateBean extends SelmetiaCustomDetail {
    @JsonField(name = "cate_id")
    public Integer cateId;
    @JsonField(name = "name")
    public String name;
    @JsonField(name = "icon")
    public String icon;
    @JsonField(name = "intro")
    public String intro;
    @JsonField(name = "duration")
    public String duration;
    /**
     * A boxed Integer stays null when not set, and the list row shows a null count as a single
     * space.
     */
    @JsonField(name = "steps_count")
    public Integer stepsCount;
    @JsonField(name = "art")
    public String art;
    @JsonField(name = "difficulty")
    public String difficulty;
    @JsonField(name = "taste")
    public String taste;
    @JsonField(name = "cook_skill")
    public String cookSkill;
    @JsonField(name = "hot")
    public String hot;
    @JsonField(name = "steps")
    public String steps;
    @JsonField(name = "sub_materials")
    public String subMaterials;
    @JsonField(name = "main_materials")
    public String mainMaterials;
    @JsonField(name = "pepare_time")
    public String pepareTime;
    @JsonField(name = "upate_time")
    public String upateTime;
}
