/*
 * A ClientInfo request whose code and flags come from a RecommendType, plus offset and size
 * serialized under their JSON keys.
 */
package cn.zalvovo.cate.falconnectcate.recommend.api;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.common.ClientInfo;

import org.aurora.library.json.JsonField;

public class RecommendRequest extends ClientInfo {

    //Constructor

    public RecommendRequest(Context context, RecommendType type) {
        super(context, type.code, type.flags);
    }



    /**
     * Stays null when fetchHomeBanner builds the request, since only the list request sets it.
     */
    @JsonField(name = "offset")
    public Integer offset;


    @JsonField(name = "size")
    public Integer size;
}
