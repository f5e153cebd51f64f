/*
 * Callback for a keyword search that fills SearchFragment's result list. A result carries
 * categories, apps and liked apps. Categories take precedence over apps, and whichever kind is
 * shown gets its adapter created on first use and set on the result list. A refresh clears all
 * three adapters first on both success and error, while a load-more appends. The finish callback
 * resets refreshing and stops both list indicators.
 */
package cn.zalvovo.cate.falconnectcate.search;

import android.view.View;

import cn.zalvovo.cate.falconnectcate.cate.catelist.CateListAdapter;
import cn.zalvovo.cate.falconnectcate.search.entity.SearchResult;

import org.aurora.derive.http.RequestCallback;
import org.aurora.derive.http.ResultCode;
import org.aurora.library.net.ResponseResult;
import org.aurora.library.views.ToastUtil;

class SearchResultListener extends RequestCallback<SearchResult> {
    final SearchFragment fragment;
    final boolean isRefresh;

    SearchResultListener(SearchFragment fragment, boolean refresh) {
        this.fragment = fragment;
        isRefresh = refresh;
    }

    @Override
    public void onError(SearchResult result, int errorCode, String errorInfo) {
        // Clearing on error too means a failed refresh leaves an empty list rather than results
        // from the previous keyword.
        if (isRefresh) {
            if (fragment.resultAdapter != null) {
                fragment.resultAdapter.clearData();
            }

            if (fragment.appListAdapter != null) {
                fragment.appListAdapter.clearData();
            }

            fragment.likeGridAdapter.clearData();
        }

        if (errorCode == ResultCode.NOMORE_DATA.code) {
            fragment.searchResultListView.setPullLoadEnable(false);
        }

        // The full error view replaces the content only when neither result adapter holds
        // anything; otherwise the message is toasted over the existing rows.
        if ((fragment.appListAdapter == null || fragment.appListAdapter.getCount() == 0) &&
                (fragment.resultAdapter == null || fragment.resultAdapter.getCount() == 0)) {
            fragment.showError(errorInfo);
        } else {
            ToastUtil.show(errorInfo);
        }
    }

    @Override
    public void onSuccess(SearchResult searchResult, ResponseResult result) {
        if (isRefresh) {
            if (fragment.resultAdapter != null) {
                fragment.resultAdapter.clearData();
            }

            if (fragment.appListAdapter != null) {
                fragment.appListAdapter.clearData();
            }

            fragment.likeGridAdapter.clearData();
        }

        if (searchResult != null) {
            if (searchResult.cateList != null && !searchResult.cateList.isEmpty()) {
                if (fragment.resultAdapter == null) {
                    fragment.resultAdapter = new CateListAdapter();
                    fragment.resultAdapter.setSelectListener(new CateSelectListener(this));
                    fragment.searchResultListView.setAdapter(fragment.resultAdapter);
                }

                // A refresh sets the adapter again because the list may still show the app adapter
                // from an earlier search.
                if (isRefresh) {
                    fragment.searchResultListView.setAdapter(fragment.resultAdapter);
                }

                fragment.resultAdapter.addData(searchResult.cateList);
                // A page of 10 or more leaves load-more on, and fewer marks the last page; for
                // example, 7 categories turn it off.
                fragment.searchResultListView.setPullLoadEnable(
                        searchResult.cateList == null ||
                                searchResult.cateList.size() >= 10);
            } else if (searchResult.appList != null && !searchResult.appList.isEmpty()) {
                if (fragment.appListAdapter == null) {
                    fragment.appListAdapter = new SearchListAdapter();
                    fragment.searchResultListView.setAdapter(fragment.appListAdapter);
                }

                if (isRefresh) {
                    fragment.searchResultListView.setAdapter(fragment.appListAdapter);
                }

                fragment.appListAdapter.addData(searchResult.appList);
                fragment.searchResultListView.setPullLoadEnable(
                        searchResult.appList == null
                                || searchResult.appList.size() >= 10);
            } else {
                // With neither kind of result there is nothing to page, so load-more is turned
                // off.
                fragment.searchResultListView.setPullLoadEnable(false);
            }

            // This listener only ever makes the liked-apps view visible; a refresh has already
            // emptied its adapter.
            if (searchResult.likeAppList != null && !searchResult.likeAppList.isEmpty()) {
                fragment.likeView.setVisibility(View.VISIBLE);
                fragment.likeGridAdapter.addData(searchResult.likeAppList);
            }
        }

        fragment.searchResultListView.scrollTo(0,1);
        fragment.showContent();
    }

    @Override
    public void onFinish(SearchResult searchResult, int errorCode, String errorInfo) {
        fragment.refreshing = false;
        fragment.searchResultListView.stopRefresh();
        fragment.searchResultListView.stopLoadMore();
    }
}
