/*
 * Response listener that CateRepository.loadList attaches to the list request's callback. A
 * successful response with an extra payload is handed to CateListItemsLoader together with the
 * parsed CateBean list and the DetailListener. Every other callback defers to ResponseListener.
 */
package cn.zalvovo.cate.falconnectcate.cate.request;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.callback.DetailListener;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

import java.util.List;

import org.aurora.derive.http.ResponseListener;
import org.aurora.library.net.ResponseResult;

class CateListCallback extends ResponseListener<List<CateBean>> {

    final DetailListener callback;

    /**
     * Context passed to loadDetails, distinct from the one onReceive receives.
     */
    final Context context;

    final CateRepository owner;

    CateListCallback(CateRepository owner,Context context,DetailListener callback){
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, List<CateBean> content, ResponseResult result) throws Exception {
        super.onReceive(context, content, result);
    }

    @Override
    public void onSuccess(List<CateBean> content, ResponseResult result) {
        //获取成功之后;
        if(result.getExtra() != null){
            new CateListItemsLoader(this).loadDetails(context,result.getExtra(), content,callback);
        }
    }

    @Override
    public void onFailure(List<CateBean> content, ResponseResult result, int error, String msg) {
        super.onFailure(content, result, error, msg);
    }
}
