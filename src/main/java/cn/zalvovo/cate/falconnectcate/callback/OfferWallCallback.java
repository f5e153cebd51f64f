/*
 * Offer wall listener whose success and failure handlers are both empty, so results are discarded.
 */
package cn.zalvovo.cate.falconnectcate.callback;

import com.selmetia.sdk.offerwall.OfferWallListener;

final class OfferWallCallback implements OfferWallListener<Void> {

    @Override
    public void onSuccess(Void noused) {

    }

    @Override
    public void onFailed(int code, String msg) {

    }

}
