/*
 * Receives the two button presses of a DialogUtil two-button dialog.
 */
package cn.zalvovo.cate.falconnectcate.ui;

public interface DialogCallback {
    public void onConfirm();//确认按钮

    public void onCancel();//取消按钮

}
