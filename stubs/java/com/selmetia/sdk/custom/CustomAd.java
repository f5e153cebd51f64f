// Stand-in of the ad SDK's CustomAd: serves no ads (answers onEmpty), unless a test supplies ads.
package com.selmetia.sdk.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class CustomAd {
    private static List<SelmetiaCustomDetail> testAds;

    private CustomAd() {}

    /** Ads that load answers from now on (a copy each time); null restores the empty answer. */
    public static void setTestAds(List<SelmetiaCustomDetail> ads) {
        testAds = ads;
    }

    public static void load(Context context, int type, int count, CustomAdListener<List<SelmetiaCustomDetail>> listener) {
        List<SelmetiaCustomDetail> ads = testAds == null ? null : new ArrayList<>(testAds);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ads == null) {
                listener.onEmpty();
            } else {
                listener.onLoaded(ads);
            }
        });
    }
}
