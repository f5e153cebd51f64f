/*
 * Eagerly created singleton, so getInstance never returns null; each method passes its arguments
 * unchanged to the SearchApi method of the same name, which sends the request and answers through
 * the callback.
 */
package cn.zalvovo.cate.falconnectcate.search.controller;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.search.entity.AppInfo;
import cn.zalvovo.cate.falconnectcate.search.entity.HotWord;
import cn.zalvovo.cate.falconnectcate.search.entity.SearchResult;
import cn.zalvovo.cate.falconnectcate.search.api.SearchApi;

import java.util.List;

import org.aurora.derive.http.RequestCallback;

/**
 * control search api
 *
 */
public class SearchController {

	private static SearchController instance;

	static {
		instance = new SearchController();
	}

	public static SearchController getInstance() {
		return instance;
	}

	private SearchController(){}

	public void getRecommendApps(Context context, Integer offset, Integer size,
                                 RequestCallback<List<AppInfo>> callback) {
		SearchApi.getRecommendApps(context, offset, size, callback);
	}

	/**
	 * Unlike getRecommendApps, offset and size are primitive int here and cannot be null.
	 */
	public void search(Context context, String keyword, int offset, int size,
                       RequestCallback<SearchResult> callback) {
		SearchApi.search(context, keyword, offset, size, callback);
	}

	public void getHotWords(Context context, RequestCallback<List<HotWord>> callback) {
		SearchApi.getHotWords(context, callback);
	}
}
