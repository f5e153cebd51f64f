/*
 * Static entry points that build a SearchRequest for one SearchType, set only the fields that
 * operation uses, and pass it with the caller's callback to RequestSender.send, which answers
 * through the typed callback. Fields an operation does not set stay null.
 */
package cn.zalvovo.cate.falconnectcate.search.api;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.search.entity.AppInfo;
import cn.zalvovo.cate.falconnectcate.search.entity.HotWord;
import cn.zalvovo.cate.falconnectcate.search.entity.SearchResult;

import java.util.List;

import org.aurora.derive.http.RequestCallback;
import org.aurora.derive.http.RequestSender;

/**
 * search api
 * 
 */
public class SearchApi {

	/**
	 * get recommend apps
	 */
	public static void getRecommendApps(Context context, Integer offset, Integer size,
			RequestCallback<List<AppInfo>> callback) {
		SearchRequest request = new SearchRequest(context, SearchType.RECOMMEND_APP_LIST);
		// offset and size are boxed here, so a caller may pass null and the request fields then
		// stay null.
		request.offset = offset;
		request.size = size;
		RequestSender.send(context, request, callback);
	}

	public static void search(Context context, String keyword, int offset, int size,
			RequestCallback<SearchResult> callback) {
		SearchRequest request = new SearchRequest(context, SearchType.SEARCH);
		request.keyword = keyword;
		request.offset = offset;
		request.size = size;
		RequestSender.send(context, request, callback);
	}

	/**
	 * Hot words take no keyword or paging, so only the code and category set by the constructor
	 * identify the request.
	 */
	public static void getHotWords(Context context, RequestCallback<List<HotWord>> callback) {
		SearchRequest request = new SearchRequest(context, SearchType.HOT_WORD);
		RequestSender.send(context, request, callback);
	}
}
