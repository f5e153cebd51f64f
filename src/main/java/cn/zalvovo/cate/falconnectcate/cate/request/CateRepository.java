package cn.zalvovo.cate.falconnectcate.cate.request;

import android.app.Activity;
import android.content.Context;

import cn.zalvovo.cate.falconnectcate.callback.DetailListener;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateComment;
import cn.zalvovo.cate.falconnectcate.cate.protocol.CateRequests;

import java.util.List;

import org.aurora.derive.http.RequestCallback;

/**
 * Singleton over CateRequests. The detail and list calls attach a listener before sending, so an
 * extra payload in the response gets handled.
 */
public class CateRepository {
    public void loadDetail(Context context, Integer cateId, Activity activity, RequestCallback<CateBean> oResponse) {
        oResponse.setListener(new CateDetailCallback(this, activity));
        CateRequests.fetchDetail(context, cateId, oResponse);
    }

    public void loadComments(Context context, Integer offset, Integer size, Integer cate_id, RequestCallback<List<CateComment>> oResponse) {
        CateRequests.fetchComments(context, offset, size, cate_id, oResponse);
    }

    private CateRepository() {

    }

    /**
     * osResponse carries the list request. oResponse is handed on for loading item details when
     * the response has an extra payload.
     */
    public void loadList(Context context, Integer sort, Integer offset, Integer size, RequestCallback<List<CateBean>> osResponse, DetailListener<List<CateBean>> oResponse) {
        osResponse.setListener(new CateListCallback(this, context, oResponse));
        CateRequests.fetchList(context, sort, offset, size, osResponse);
    }

    public static CateRepository getInstance() {
        return instance;
    }

    /**
     * Comment loading and posting pass straight through without a listener.
     */
    public void postComment(Context context, Integer cateId, String content, RequestCallback<Void> vResponse) {
        CateRequests.postComment(context, cateId, content, vResponse);
    }

    private static CateRepository instance = new CateRepository();

}
