// Stand-in of the ad SDK's OfferWall: shows nothing and answers that there are no offers.
package com.selmetia.sdk.offerwall;

import android.app.Activity;

public final class OfferWall {
    private OfferWall() {}

    public static void show(Activity activity, OfferWallListener<Void> listener) {
        listener.onFailed(-1, "no offers");
    }
}
