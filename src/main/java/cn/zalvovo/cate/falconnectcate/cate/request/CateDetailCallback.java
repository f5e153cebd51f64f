/*
 * Response listener that CateRepository.loadDetail attaches to the detail request's callback. On
 * success it shows a banner in the given Activity built from the response's extra payload, and
 * errors and failures go unchanged to ResponseListener.
 */
package cn.zalvovo.cate.falconnectcate.cate.request;

import android.app.Activity;

import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

import org.aurora.derive.http.ResponseListener;
import org.aurora.derive.request.RequestHeader;
import org.aurora.library.net.ResponseResult;

class CateDetailCallback extends ResponseListener<CateBean> {

    final CateRepository owner;

    final Activity activity;

    CateDetailCallback(CateRepository owner,Activity activity){
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onError(CateBean content, RequestHeader request, ResponseResult result, int error, String msg) {
        super.onError(content, request, result, error, msg);
    }

    @Override
    public void onSuccess(CateBean content, ResponseResult result) {
        //获取美食详情成功;
        if(result.getExtra() != null){
            new CateDetailBannerLoader(this).showBanner(activity,result.getExtra());
        }

    }

    @Override
    public void onFailure(CateBean content, ResponseResult result, int error, String msg) {
        super.onFailure(content, result, error, msg);
    }
}
