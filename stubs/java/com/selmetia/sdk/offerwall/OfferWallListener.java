// Stand-in of the ad SDK's OfferWallListener: the answers to showing the offer wall.
package com.selmetia.sdk.offerwall;

public interface OfferWallListener<T> {
    void onSuccess(T result);

    void onFailed(int code, String msg);
}
