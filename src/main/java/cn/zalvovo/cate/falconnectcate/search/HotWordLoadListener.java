/*
 * Callback for SearchFragment's hot-word request. On success it adds any words to the hot-word
 * view, each with a click listener from the fragment, then asks the fragment whether both initial
 * loads are done. On error it shows the fragment's error view.
 */
package cn.zalvovo.cate.falconnectcate.search;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.search.entity.HotWord;

import java.util.List;

import org.aurora.derive.http.RequestCallback;
import org.aurora.library.net.ResponseResult;

class HotWordLoadListener extends RequestCallback<List<HotWord>> {
	final SearchFragment fragment;
	final Context context;

	HotWordLoadListener(SearchFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	public void onError(List<HotWord> words, int errorCode,
			String errorInfo) {
		fragment.showError(errorInfo);
	}

	@Override
	public void onSuccess(List<HotWord> words,
			ResponseResult result) {
		// The flag is set even for a null list, so a response without words still counts toward
		// checkLoadComplete.
		fragment.hotWordsLoaded = true;
		if (words != null) {
			fragment.hotWordView.addWords(context, words, 
					fragment.createHotWordListener(context));
		}
		fragment.checkLoadComplete();
	}

	@Override
	public void onFinish(List<HotWord> words, int errorCode,
			String errorInfo) {
	}
}
