package cn.zalvovo.cate.falconnectcate.dialog.action;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.ui.DialogCallback;

/**
 * Dialog callback that runs the action on confirm, dismisses the host's dialog on either button,
 * and can also finish the host activity.
 */
class DialogActionHandler implements DialogCallback {

    final boolean finishActivity;

    final org.aurora.derive.model.ActionInfo request;

    final Context context;

    DialogActionHandler(UserCenterFragment host,Context context,org.aurora.derive.model.ActionInfo request,boolean finishActivity){
        this.host = host;
        this.context = context;
        this.request = request;
        this.finishActivity = finishActivity;

    }

    @Override
    public void onConfirm() {
        // The action runs before the dialog is dismissed.
        org.aurora.derive.manager.ActionManager.getInstance().execute(context,request);
        if (host.dialog != null) {
            host.dialog.dismiss();
        }

        // Finish only when requested and the fragment still has a host activity.
        if (!finishActivity || host.getActivity() == null)
            return;
        host.getActivity().finish();
    }

    @Override
    public void onCancel() {
        if (host.dialog != null)
            host.dialog.dismiss();

        if (!finishActivity || host.getActivity() == null)
            return;

        host.getActivity().finish();

    }

    final UserCenterFragment host;
}
