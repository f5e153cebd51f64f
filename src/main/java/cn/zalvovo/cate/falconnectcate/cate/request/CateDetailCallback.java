package cn.zalvovo.cate.falconnectcate.cate.request;

import android.app.Activity;

import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

import org.aurora.derive.http.ResponseListener;
import org.aurora.derive.request.RequestHeader;
import org.aurora.library.net.ResponseResult;

/**
 * Detail response listener. On success with an extra payload it shows a banner in the activity
 * passed to loadDetail.
 */
class CateDetailCallback extends ResponseListener<CateBean> {

    final CateRepository owner;

    final Activity activity;

    CateDetailCallback(CateRepository owner,Activity activity){
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onError(CateBean oRespone, RequestHeader requestPacket, ResponseResult packet, int error, String msg) {
        // Error and failure only delegate to the parent.
        super.onError(oRespone, requestPacket, packet, error, msg);
    }

    @Override
    public void onSuccess(CateBean oRespone, ResponseResult packet) {
        //获取美食详情成功;
        if(packet.getExtra() != null){
            // A response without an extra payload shows no banner.
            CateDetailItemCallback itemLoader = new CateDetailItemCallback(this);
            itemLoader.showBanner(activity,packet.getExtra());
        }

    }

    @Override
    public void onFailure(CateBean oRespone, ResponseResult packet, int error, String msg) {
        super.onFailure(oRespone, packet, error, msg);
    }
}
