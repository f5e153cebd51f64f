/*
 * App record mapped from JSON by JsonField names; downloadId and status have no annotation and are
 * local state set by DownloadRecords and InstalledApps, status holding a DownloadStatus code.
 */
package cn.zalvovo.cate.falconnectcate.search.entity;

import org.aurora.library.json.JsonField;

/**
 * app info
 *
 */
public class AppInfo {

	@JsonField(name = "app_name")
	public String name;
	@JsonField(name = "version_code")
	public Integer versionCode;
	@JsonField(name = "package_name")
	public String packageName;
	@JsonField(name = "app_icon")
	public String icon;
	@JsonField(name = "download_url")
	public String downloadUrl;

	public long downloadId;
	public int status;
}
