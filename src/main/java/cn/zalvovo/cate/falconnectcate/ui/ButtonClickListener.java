/*
 * Routes clicks from the two-button dialog by view id: the left button calls onCancel, the right
 * button calls onConfirm, and any other view is ignored. Neither path dismisses the dialog, so the
 * callback must.
 */
package cn.zalvovo.cate.falconnectcate.ui;

import android.view.View;

import cn.cate.ghongcarpente0326.R;

final class ButtonClickListener implements View.OnClickListener {
    final DialogCallback callback;

    ButtonClickListener(DialogCallback dialogCallback) {
        super();
        this.callback = dialogCallback;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_btn_left) {
            callback.onCancel();
        } else if (v.getId() == R.id.dialog_btn_right) {
            callback.onConfirm();
        }
    }
}
