/*
 * Sends a click on one attachment image to the callback held by the owning ImageAttachmentView,
 * with the view's index tag and the attachment list.
 */
package cn.zalvovo.cate.falconnectcate.views.attachment;

import android.view.View;

import java.util.List;

/**
 * The click listener for attachment view.
 */
class AttachmentClickListener implements View.OnClickListener {
    final List attachments;
    final ImageAttachmentView attachmentView;

    AttachmentClickListener(ImageAttachmentView attachmentView, List attachments){
        this.attachmentView = attachmentView;
        this.attachments = attachments;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at click time, so it may be set after setup, and clicks do nothing
        // while it is null.
        if(null != this.attachmentView.clickListener) {
            attachmentView.clickListener.onAttachmentClick(v.getContext(), (Integer) v.getTag(), attachments);
        }
    }
}
