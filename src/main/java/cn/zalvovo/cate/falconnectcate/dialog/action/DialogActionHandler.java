/*
 * DialogCallback for a UserCenterFragment's dialog. Confirm runs the ActionInfo through
 * ActionManager. Both confirm and cancel then dismiss the host's dialog and, when finishActivity
 * is set, finish the host's activity.
 */
package cn.zalvovo.cate.falconnectcate.dialog.action;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.ui.DialogCallback;

import org.aurora.derive.manager.ActionManager;
import org.aurora.derive.model.ActionInfo;

class DialogActionHandler implements DialogCallback {

    final boolean finishActivity;

    final ActionInfo actionInfo;

    final Context context;

    DialogActionHandler(UserCenterFragment host,Context context,ActionInfo actionInfo,boolean finishActivity){
        this.host = host;
        this.context = context;
        this.actionInfo = actionInfo;
        this.finishActivity = finishActivity;

    }

    @Override
    public void onConfirm() {
        // The action runs first, before the dialog is dismissed or the activity finished.
        ActionManager.getInstance().execute(context,actionInfo);
        if (host.dialog != null) {
            host.dialog.dismiss();
        }

        // Skips finishing when the fragment is detached, since getActivity() then returns null.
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
