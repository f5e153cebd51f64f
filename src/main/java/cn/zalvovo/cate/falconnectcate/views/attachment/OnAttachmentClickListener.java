/*
 * Receives the context, the clicked image's index and the full attachment list.
 */
package cn.zalvovo.cate.falconnectcate.views.attachment;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.common.Attachment;

import java.util.List;

/**
 * The attachment click listener.
 */
public interface OnAttachmentClickListener {
    void onAttachmentClick(Context context, int index, List<Attachment> list);
}
