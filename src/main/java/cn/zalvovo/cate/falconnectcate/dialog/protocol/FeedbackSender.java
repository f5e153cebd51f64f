/*
 * Builds a FEEDBACK request, fills in the package name and text, and sends it; the outcome reaches
 * the given RequestCallback.
 */
package cn.zalvovo.cate.falconnectcate.dialog.protocol;

import android.content.Context;

import org.aurora.derive.http.RequestCallback;
import org.aurora.derive.http.RequestSender;

public class FeedbackSender {

    public static void sendFeedback(final Context context, String appPackage, String content, RequestCallback<Void> feedbackListener) {
        FeedbackRequest request = new FeedbackRequest(context, FeedbackType.FEEDBACK);
        request.packageName = appPackage;
        request.content = content;
        RequestSender.send(context, request, feedbackListener);
    }
}
