/*
 * Builds one CateRequest per call type, sets only the fields that type uses, and hands it to
 * RequestSender.send with the caller's callback; fields left unset stay null. CateRepository calls
 * these methods, and for the list and detail calls it sets a listener on the callback first.
 */
package cn.zalvovo.cate.falconnectcate.cate.protocol;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateComment;

import java.util.List;

import org.aurora.derive.http.RequestCallback;
import org.aurora.derive.http.RequestSender;

public class CateRequests {
    /**
     * Pages the list by offset and size and passes a sort value; all three are boxed and go into
     * the request as given, null included.
     */
    public static void fetchList(Context context, Integer sort, Integer offset, Integer size, RequestCallback<List<CateBean>> callback) {
        final CateRequest request = new CateRequest(context, CateRequestType.CATE_LIST);
        request.sort = sort;
        request.offset = offset;
        request.size = size;
        RequestSender.send(context, request, callback);
    }

    /**
     * Arguments run cateId then content, while fetchComments puts cateId last; since all ids are
     * Integer, a swapped order still compiles.
     */
    public static void postComment(Context context, Integer cateId, String content, RequestCallback<Void> callback) {
        final CateRequest request = new CateRequest(context, CateRequestType.DO_CATE_COMMENT);
        request.content = content;
        request.cateId = cateId;
        RequestSender.send(context, request, callback);
    }

    public static void fetchDetail(Context context, Integer cateId, RequestCallback<CateBean> callback) {
        final CateRequest request = new CateRequest(context, CateRequestType.CATE_DETAIL);
        request.cateId = cateId;
        RequestSender.send(context, request, callback);
    }

    /**
     * Uses the same offset and size paging as the list, limited to one cateId.
     */
    public static void fetchComments(Context context, Integer offset, Integer size, Integer cateId, RequestCallback<List<CateComment>> callback) {
        final CateRequest request = new CateRequest(context, CateRequestType.CATE_COMMENT);
        request.cateId = cateId;
        request.offset = offset;
        request.size = size;
        RequestSender.send(context, request, callback);

    }
}
