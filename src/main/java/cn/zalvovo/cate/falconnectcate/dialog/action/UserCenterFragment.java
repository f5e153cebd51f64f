/*
 * User center tab whose four menu entries are bound in initView to handlers for saved recipes,
 * feedback, the update check and the offer wall. checkForUpdate shows a loading dialog and runs
 * the app's init task with a UserCenterListener. That listener later calls showUpdateDialog for a
 * forced or an optional update.
 */
package cn.zalvovo.cate.falconnectcate.dialog.action;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.AppInitializer;
import cn.zalvovo.cate.falconnectcate.ui.DialogUtil;

import org.aurora.derive.base.BaseTabFragment;
import org.aurora.derive.update.UpdateInfo;
import org.aurora.library.network.NetworkUtil;
import org.aurora.library.views.ToastUtil;

public class UserCenterFragment extends BaseTabFragment {

    /**
     * Holds the latest update dialog; each showUpdateDialog call replaces it.
     */
    Dialog dialog;

    void showUpdateDialog(Context context, final UpdateInfo info, boolean forceUpdate) {
        DialogActionHandler click =
                new DialogActionHandler(this, context, info, forceUpdate);

        String prompt = "";
        // A forced update puts a fixed warning line before the update notes. An empty
        // updateContent leaves only that line, or an empty message for an optional update.
        if (forceUpdate) {
            prompt = "亲，您的客户端版本过低，无法正常使用，请及时更新到最新版本。\n";
        }
        String description = TextUtils.isEmpty(info.updateContent) ? "" : "更新内容：\n" + info.updateContent;
        dialog = DialogUtil.buildTwoButtonDialog(context, "新版本更新提醒", prompt + description
                , "取消", "确定", true, click);

        // Neither the back key nor a tap outside closes the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void bindClicks(View view) {
        view.findViewById(R.id.tv_user_collect).setOnClickListener(new CollectMenuClick(this));
        view.findViewById(R.id.tv_user_idea).setOnClickListener(new FeedbackMenuClick(this));
        view.findViewById(R.id.tv_user_update).setOnClickListener(new UpdateClick(this));
        view.findViewById(R.id.tv_user_recommend).setOnClickListener(new RecommendClick(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_usercenter;
    }

    public void checkForUpdate(Context context) {
        // Without a network the check stops with a toast and no loading dialog is shown, so
        // nothing is left waiting for onInitReady.
        if (!NetworkUtil.isAvailable(context)) {
            ToastUtil.show("没有网络");
            return;
        }
        showProgressDialog();
        AppInitializer.getInstance().runInitTask(context, new UserCenterListener(this));
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        bindClicks(view);
    }
}
