/*
 * Request body for cate calls. ClientInfo is built from a CateRequestType's code and flag, and
 * each JsonField name sets the wire key of an optional field. Each caller fills only the fields
 * its request type needs.
 */
package cn.zalvovo.cate.falconnectcate.cate.protocol;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.common.ClientInfo;

import org.aurora.library.json.JsonField;

public class CateRequest extends ClientInfo {

    @JsonField(name = "sort")
    public Integer sort;

    @JsonField(name = "offset")
    public Integer offset;

    @JsonField(name = "size")
    public Integer size;

    @JsonField(name = "cate_id")
    public Integer cateId;

    //评论内容;
    @JsonField(name = "content")
    public String content;

    public CateRequest(Context context, CateRequestType type) {
        super(context, type.code, type.flag);
    }


}
