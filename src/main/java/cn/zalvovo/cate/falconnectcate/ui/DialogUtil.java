/*
 * Builds a two-button dialog but does not show it. It inflates dialog_2_btn, fills the title,
 * content and optional button labels, and routes both buttons through one ButtonClickListener to
 * the caller's DialogCallback. The caller must call show() and must dismiss the dialog from the
 * callback, since the buttons do not.
 */
package cn.zalvovo.cate.falconnectcate.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;

public class DialogUtil {
    public static Dialog buildTwoButtonDialog(Context context, String title, String content, String leftText, String rightText, boolean isOutsideDismiss,
                                              final DialogCallback dialog_callback) {
        // Inflating with a null parent leaves the root without layout params, so width
        // MATCH_PARENT and height WRAP_CONTENT are set on it below.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_2_btn, null);
        ViewGroup.LayoutParams layout_param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);


        TextView txt_title = (TextView) layout.findViewById(R.id.dialog_tv_titler);
        TextView txt_content = (TextView) layout.findViewById(R.id.dialog_tv_content);
        Button btn_left = (Button) layout.findViewById(R.id.dialog_btn_left);
        Button btn_right = (Button) layout.findViewById(R.id.dialog_btn_right);

        ButtonClickListener listener = new ButtonClickListener(dialog_callback);
        btn_left.setOnClickListener(listener);
        btn_right.setOnClickListener(listener);
        layout.setLayoutParams(layout_param);

        // A null or empty label keeps the text from the layout, so passing null for leftText
        // leaves the left button's default.
        if (!TextUtils.isEmpty(leftText)) {
            btn_left.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            btn_right.setText(rightText);
        }
        // Title and content are set even when they are empty.
        txt_title.setText(title);
        txt_content.setText(content);
        Dialog dialog = new Dialog(context, R.style.Dialog_nomal);
        dialog.setContentView(layout);
        // The back key can always dismiss the dialog, but dialog_callback is wired only to the two
        // buttons. isOutsideDismiss controls only touches outside the dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(isOutsideDismiss);
        return dialog;
    }
}
