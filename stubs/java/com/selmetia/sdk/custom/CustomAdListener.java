// Stand-in of the ad SDK's CustomAdListener: the answers to a custom ad request.
package com.selmetia.sdk.custom;

public interface CustomAdListener<T> {
    void onEmpty();

    void onFailed(int code, String msg);

    void onLoaded(T ads);
}
