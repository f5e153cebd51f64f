// Stand-in of the ad SDK's AdDownloader: logs the request and downloads nothing.
package com.selmetia.sdk.custom;

import android.content.Context;
import android.util.Log;

public final class AdDownloader {
    private AdDownloader() {}

    public static void download(Context context, SelmetiaCustomDetail detail) {
        Log.i("AdDownloader", "download " + (detail == null ? null : detail.appDownloadUrl));
    }
}
