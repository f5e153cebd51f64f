/*
 * Feedback request body: client info built from the given type's code and type byte, plus the
 * package name and text under the JSON keys shown.
 */
package cn.zalvovo.cate.falconnectcate.dialog.protocol;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.common.ClientInfo;

import org.aurora.library.json.JsonField;

public class FeedbackRequest extends ClientInfo {

    public FeedbackRequest(Context context, FeedbackType type) {
        super(context, type.code, type.type);
    }

    @JsonField(name = "package_name")
    public String packageName;

    @JsonField(name = "content")
    public String content;
}
