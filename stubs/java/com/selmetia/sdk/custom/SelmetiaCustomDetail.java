// Stand-in of the ad SDK's SelmetiaCustomDetail: the fields of one custom ad. The stand-in serves no ads.
package com.selmetia.sdk.custom;

import android.graphics.Bitmap;

public class SelmetiaCustomDetail {
    public String taskId;
    public String adToken;
    public int effectiveAdDuration;
    public int adType;
    public int adBillingMode;
    public int actionType;
    public String adTitle;
    public String adWords;
    public String targetUrl;
    public String pictureUrl;
    public String pictureUrlSquare;
    public String appId;
    public String appName;
    public String appPackageName;
    public String appDescription;
    public long appSize;
    public String appVersion;
    public String appDownloadUrl;
    public String appIconUrl;
    public String appDeveloper;
    public float proportion;
    public String pointName;
    public boolean autoInstall;
    public Bitmap adBitmap;
    public Bitmap iconBitmap;
    public int displayDuration;
    public int percentage;
    public long completedCount;
    public long totalSize;
    public long speed;
    public long remainTime;
    public String filePath;
    public String errorMessage;
    public boolean isEditing;
    public int state;

    public SelmetiaCustomDetail() {}
}
