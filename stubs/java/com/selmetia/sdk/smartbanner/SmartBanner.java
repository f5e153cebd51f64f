// Stand-in of the ad SDK's SmartBanner: shows nothing; counts the show calls.
package com.selmetia.sdk.smartbanner;

import android.app.Activity;

public final class SmartBanner {
    /** How many times show was called. */
    public static int shownCount;

    private SmartBanner() {}

    public static void init(Activity activity) {}

    public static void show(Activity activity, int position) {
        shownCount++;
    }
}
