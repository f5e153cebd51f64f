package cn.zalvovo.cate.falconnectcate.news.ui;

import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;

import java.util.List;

import org.aurora.derive.http.RequestCallback;
import org.aurora.derive.http.ResultCode;
import org.aurora.library.net.ResponseResult;
import org.aurora.library.views.ToastUtil;

class NewsRefreshCallback extends RequestCallback<List<NewsBean>> {



    //Construct

    final NewsFragment fragment;
    /**
     * Decides whether the held items are dropped before the new page is added.
     */
    final boolean refresh;

    NewsRefreshCallback(NewsFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }


    @Override
    public void onFinish(List<NewsBean> list, int code, String msg) {

    }

    @Override
    public void onError(List<NewsBean> list, int code, String msg) {
        if (code == ResultCode.NOMORE_DATA.code) {
            fragment.setPullLoadEnable(false);
        }
        // With nothing on screen the message goes to the fragment; otherwise the list stays and
        // ToastUtil.show shows the message.
        if (fragment.adapter.getCount() == 0) {
            fragment.showError(msg);
        } else {
            ToastUtil.show(msg);
        }
        fragment.stopRefresh();
    }

    @Override
    public void onSuccess(List<NewsBean> list, ResponseResult result) {
        // Only a response with result.getExtra() equal to null is applied.
        if (result.getExtra() == null) {
            if (refresh) fragment.adapter.clearData();
            fragment.adapter.addData(list);

            // A full page of 10 passes true; a short page of 7 or a null list passes false.
            fragment.setPullLoadEnable(list != null && list.size() >= 10);
            fragment.showContent();
            fragment.stopRefresh();
        }
    }
}
