/*
 * App states, each with the int code stored in AppInfo.status, a status label and an action label;
 * codes run 0 to 4, and PAUSE is what DownloadRecords gives restored downloads.
 */
package cn.zalvovo.cate.falconnectcate.search.entity;

/**
 * download status
 * 
 *
 */
public enum DownloadStatus {

	DISPLAY(0, "下载", "下载"), DOWNLOADING(1, "下载中", "下载中"), COMPLETE(2, "下载完成", "安装"), INSTALLED(3, "已安装", "打开"), PAUSE(4, "继续", "继续");

	public int code;
	public String text;
	public String actionText;

	private DownloadStatus(int code, String text, String actionText){
		this.code = code;
		this.text = text;
		this.actionText = actionText;
	}
}
