/*
 * Collects free-text feedback and sends it together with the app's package name. The submit button
 * calls submitFeedback, which rejects blank input with a toast. Otherwise it shows a loading
 * dialog and hands the text to FeedbackSender, with a FeedbackCallback that reports the outcome.
 */
package cn.zalvovo.cate.falconnectcate.dialog.action;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.dialog.protocol.FeedbackSender;

import org.aurora.derive.base.BaseFragment;
import org.aurora.library.views.ToastUtil;

public class FeedbackFragment extends BaseFragment {

    private Button submitButton;
    /**
     * Package-private; FeedbackCallback clears it after a successful send.
     */
    EditText inputView;

    @Override
    protected String getPageName() {
        return "美食用户反馈页";
    }

    public void initViews(final View v) {

        inputView = (EditText) v.findViewById(R.id.et_feedback_input);
        submitButton = (Button)v.findViewById(R.id.bt_ok);
        submitButton.setOnClickListener(new FeedbackSubmitClick(this));
    }

    public void submitFeedback(final Context context) {
        String input = inputView.getText().toString();
        // Whitespace-only input counts as empty, but the untrimmed text is what gets sent, so " ok
        // " keeps its spaces.
        if (TextUtils.isEmpty(input.trim())) {
            ToastUtil.show(R.string.common_et_check);
            return;
        }

        // The loading dialog is shown before the request. FeedbackCallback dismisses it in
        // onFinish.
        showProgressDialog();
        FeedbackSender.sendFeedback(context, context.getPackageName(),
                input, new FeedbackCallback(this, context));
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, null);
        initViews(view);
        return view;
    }
}
