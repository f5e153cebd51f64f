/*
 * Maps the init task's update check onto the user center. Forced and optional updates open the
 * update dialog with the matching flag, and no update shows a toast.
 */
package cn.zalvovo.cate.falconnectcate.dialog.action;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.InitCallback;

import org.aurora.derive.update.UpdateInfo;
import org.aurora.library.views.ToastUtil;

class UserCenterListener implements InitCallback {
    final UserCenterFragment fragment;

    UserCenterListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onForceUpdate(Context context, UpdateInfo info) {
        fragment.showUpdateDialog(context, info, true);
    }

    @Override
    public void onNoUpdate(Context context, UpdateInfo info) {
        ToastUtil.show("您使用的已是最新版本");
    }

    @Override
    public void onOptionalUpdate(Context context, UpdateInfo info) {
        fragment.showUpdateDialog(context, info, false);
    }

    @Override
    public void onInitReady() {
        fragment.dismissProgressDialog();
    }
}
