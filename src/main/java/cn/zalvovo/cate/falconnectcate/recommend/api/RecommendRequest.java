package cn.zalvovo.cate.falconnectcate.recommend.api;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.common.ClientInfo;

import org.aurora.library.e.e;

/**
 * Body of recommend requests; offset and size stay null unless a caller sets them.
 */
public class RecommendRequest extends ClientInfo {

    //Constructor

    public RecommendRequest(Context context, RecommendType type) {
        super(context, type.code, type.flags);
    }



    @e(a = "offset")
    public Integer offset;


    @e(a = "size")
    public Integer size;
}
