/*
 * Single shared entry point for cate network calls, reached through getInstance and forwarded to
 * CateRequests. loadDetail and loadList set a response listener (CateDetailCallback or
 * CateListCallback) on the caller's callback before sending, so a success also drives banner or
 * item-detail loading. loadComments and postComment pass straight through without a listener.
 */
package cn.zalvovo.cate.falconnectcate.cate.request;

import android.app.Activity;
import android.content.Context;

import cn.zalvovo.cate.falconnectcate.callback.DetailListener;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateComment;
import cn.zalvovo.cate.falconnectcate.cate.protocol.CateRequests;

import java.util.List;

import org.aurora.derive.http.RequestCallback;

public class CateRepository {
    public void loadDetail(Context context, Integer cateId, Activity activity, RequestCallback<CateBean> callback) {
        // setListener runs before fetchDetail so the listener is in place when the request is
        // sent; the activity given here is where the banner shows.
        callback.setListener(new CateDetailCallback(this, activity));
        CateRequests.fetchDetail(context, cateId, callback);
    }

    public void loadComments(Context context, Integer offset, Integer size, Integer cateId, RequestCallback<List<CateComment>> callback) {
        CateRequests.fetchComments(context, offset, size, cateId, callback);
    }

    private CateRepository() {

    }

    /**
     * callback carries the list request. detailListener is handed on for loading item details when
     * the response has an extra payload.
     */
    public void loadList(Context context, Integer sort, Integer offset, Integer size, RequestCallback<List<CateBean>> callback, DetailListener<List<CateBean>> detailListener) {
        callback.setListener(new CateListCallback(this, context, detailListener));
        CateRequests.fetchList(context, sort, offset, size, callback);
    }

    public static CateRepository getInstance() {
        return instance;
    }

    public void postComment(Context context, Integer cateId, String content, RequestCallback<Void> callback) {
        CateRequests.postComment(context, cateId, content, callback);
    }

    /**
     * Created eagerly during class initialization and never replaced; the private constructor
     * keeps this the only instance.
     */
    private static CateRepository instance = new CateRepository();

}
