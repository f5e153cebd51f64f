/*
 * Entry point for recommend data. The banner load wires a RecommendLoadCallback into the request
 * callback before sending, and the list load passes its arguments straight to RecommendApi. The
 * instance holds no fields, and loadHomeBanner is static, so it is called on the class.
 */
package cn.zalvovo.cate.falconnectcate.recommend.repository;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.callback.DetailListener;
import cn.zalvovo.cate.falconnectcate.recommend.api.RecommendApi;
import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;

import java.util.List;

import org.aurora.derive.http.RequestCallback;

public class RecommendRepository {

    //Single

    private static RecommendRepository instance = new RecommendRepository();


    private RecommendRepository() {
    }

    public static RecommendRepository getInstance() {
        return instance;
    }



    //Methods


    public static void loadHomeBanner(Context context,
                                      RequestCallback<List<RecommendBean>> cb,
                                      DetailListener<List<RecommendBean>> detailListener) {
        // setListener comes before fetchHomeBanner so the listener is in place before the request
        // is sent.
        cb.setListener(new RecommendLoadCallback(context, detailListener));
        RecommendApi.fetchHomeBanner(context, cb);
    }

    public void loadRecommendList(Context context, Integer offset, Integer size,
                                  RequestCallback<List<RecommendBean>> callback) {
        RecommendApi.fetchRecommendList(context, offset, size, callback);
    }


}
