/*
 * Submit button handler that passes the clicked view's context to FeedbackFragment.submitFeedback.
 */
package cn.zalvovo.cate.falconnectcate.dialog.action;

import android.view.View;

class FeedbackSubmitClick implements View.OnClickListener {
    final FeedbackFragment fragment;

    FeedbackSubmitClick(FeedbackFragment feedbackFragment) {
        fragment = feedbackFragment;
    }

    @Override
    public void onClick(View v) { fragment.submitFeedback(v.getContext()); }
}
