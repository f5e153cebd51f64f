/*
 * Builds a RecommendRequest for one RecommendType and passes it with the caller's callback to
 * RequestSender.send. The list request also carries paging values, and the banner request carries
 * none.
 */
package cn.zalvovo.cate.falconnectcate.recommend.api;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;

import java.util.List;

import org.aurora.derive.http.RequestCallback;
import org.aurora.derive.http.RequestSender;

//网络层
public class RecommendApi {



    public static void fetchRecommendList(Context context,Integer offset,Integer size, RequestCallback<List<RecommendBean>> callback) {

        RecommendRequest request = new RecommendRequest(context, RecommendType.RECOMMEND_LIST);
        // offset and size are copied unchecked; RecommendFragment passes 0 or twice its row count
        // as offset, and 10 as size.
        request.offset = offset;
        request.size = size;

        RequestSender.send(context, request, callback);
    }

    public static void fetchHomeBanner(Context context,
                                              RequestCallback<List<RecommendBean>> callback) {

        RecommendRequest request = new RecommendRequest(context, RecommendType.HOMEHEADERBANNER_LIST);

        RequestSender.send(context, request, callback);

    }
}
