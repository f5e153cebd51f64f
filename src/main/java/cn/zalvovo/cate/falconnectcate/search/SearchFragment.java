/*
 * Search screen that shows hot words and a paged grid of suggested apps until a keyword is
 * searched, then shows paged results in a second list. createContentView binds the views and
 * adapters, starts both initial loads and registers an install listener that onPageDestroy
 * unregisters. The loads report back through listener classes that write this fragment's
 * package-visible fields. hotWordsLoaded and appsLoaded gate checkLoadComplete, searching chooses
 * what onReload repeats, and refreshing marks a pull-to-refresh in progress.
 */
package cn.zalvovo.cate.falconnectcate.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.cate.catelist.CateListAdapter;
import cn.zalvovo.cate.falconnectcate.search.controller.DownloadRecords;
import cn.zalvovo.cate.falconnectcate.search.controller.SearchController;
import cn.zalvovo.cate.falconnectcate.views.HotWordLableView;
import cn.zalvovo.cate.falconnectcate.views.WordClickListener;

import org.aurora.derive.base.BaseFragment;
import org.aurora.derive.util.KeyboardUtil;
import org.aurora.library.views.ToastUtil;
import org.aurora.library.views.list.xlistview.XListView;
import org.aurora.library.views.list.xlistview.XListViewListener;

public class SearchFragment extends BaseFragment {

	boolean hotWordsLoaded = false;
	boolean appsLoaded = false;
	XListView searchResultListView;
	SearchListAdapter appListAdapter;
	CateListAdapter resultAdapter;
	SearchGridAdapter appGridAdapter;
	EditText searchInput;
	View loadingView;
	View loadingSecondView;
	View likeView;
	HotWordLableView hotWordView;
	XListView appsListView;
	private ListView likeListView;
	String keyword;
	/**
	 * Page size for suggested apps. RecommendAppsLoadListener turns load-more off when fewer than 9
	 * arrive.
	 */
	final int pageSize = 9;
	SearchGridAdapter likeGridAdapter;

	@Override
	protected String getPageName() {
		return "美食搜索页";
	}

	/**
	 * Called as each initial load finishes; content appears only once both flags are true,
	 * whichever load ends last.
	 */
	public void checkLoadComplete() {
		if (hotWordsLoaded && appsLoaded) {
			super.showContent();
		}
	}

	@Override
	protected void onReload(Context context) {
		// Once a search has run, a reload repeats it as a refresh with the stored keyword; before
		// that, it restarts both initial loads.
		if (searching) {
			search(context, true, keyword);
		} else {
			loadHotWords(context);
			loadRecommendApps(context);
		}
	}

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.search_fragment, null);
		bindViews(view);
		// Stored for onPageDestroy, which needs it to unregister from DownloadRecords.
		context = view.getContext();
		loadHotWords(context);
		loadRecommendApps(context);

		DownloadRecords.getInstance(context).register(context, 
		new GridInstallListener(this));

		return view;
	}

	@Override
	public void onPageDestroy() {
		DownloadRecords.getInstance(context).unregister(context);
		super.onPageDestroy();
	}

	private void showSearchLoading() {
		loadingView.setVisibility(View.GONE);
		loadingSecondView.setVisibility(View.VISIBLE);
	}

	private boolean searching = false;
	boolean refreshing = false;
	private Context context;

	private XListViewListener createListListener() {
		return new SearchXListListener(this);
	}

	private OnClickListener createClickListener() {
		return new SearchClickListener(this);
	}

	private void loadHotWords(Context context) {
		showLoading(R.id.loading_view);
		SearchController.getInstance().getHotWords(context,
				new HotWordLoadListener(this, context));
	}

	void loadRecommendApps(Context context) {
		// The grid adapter's current count is passed as the offset, with pageSize as the page
		// length.
		int count = appGridAdapter.getCount();
		SearchController.getInstance().getRecommendApps(context,
				count, pageSize, new RecommendAppsLoadListener(this));
	}

	void search(Context context, boolean refresh,
			String keyword) {
		KeyboardUtil.hideSoftInput(getActivity(), getContentView().getWindowToken());

		if (!isValidKeyword(keyword)) {
			return;
		}

		// Set before the request, so a reload after a failed search retries the search rather than
		// the initial loads.
		searching = true;

		showContent();

		showSearchLoading();

		this.keyword = keyword;

		// A refresh starts at offset 0. Load-more skips what is already listed: the category count
		// if there are categories, otherwise the app count, otherwise 0. With no adapter on the
		// result list, skip stays 0. For example, 20 listed categories give skip 20 and request
		// the next 10.
		int skip = 0;

		if (refresh) {
			// A pull-to-refresh sets refreshing before calling this, so only other refreshes show
			// the second loading view.
			if (!refreshing) {
				showLoading(R.id.loading_view_second);
			}
		} else {
			if (searchResultListView.getAdapter() != null) {
				skip = resultAdapter == null || resultAdapter.getCount() == 0
						? (appListAdapter == null ? 0 : appListAdapter.getCount())
						: resultAdapter.getCount();
			}
		}
		
		// Results arrive in pages of 10; SearchResultListener treats a smaller page as the last.
		SearchController.getInstance().search(context, keyword,
				skip, 10, 
		new SearchResultListener(this, refresh));
	}

	private void bindViews(View view) {
		Button searchBack = (Button) view.findViewById(R.id.search_back);
		Button searchButton = (Button) view.findViewById(R.id.button_search);
		searchInput = (EditText) view.findViewById(R.id.search_input);
		loadingView = view.findViewById(R.id.loading_view);
		loadingSecondView = view.findViewById(R.id.loading_view_second);
		hotWordView = (HotWordLableView) view
				.findViewById(R.id.hotword_lableview);
		likeView = view.findViewById(R.id.view_like2);
		searchResultListView = (XListView) view.findViewById(R.id.listview_search);
		appsListView = (XListView) view.findViewById(R.id.listview_apps);
		likeListView=(ListView)view.findViewById(R.id.listview_like);

		appGridAdapter = new SearchGridAdapter();
		appsListView.setAdapter(appGridAdapter);
		likeGridAdapter=new SearchGridAdapter();
		likeListView.setAdapter(likeGridAdapter);

		OnClickListener listener = createClickListener();
		searchBack.setOnClickListener(listener);
		searchButton.setOnClickListener(listener);
		hotWordView.setOnClickListener(listener);

		XListViewListener listListener = createListListener();
		searchResultListView.setXListViewListener(listListener);
		appsListView.setXListViewListener(listListener);
		appsListView.setPullRefreshEnable(false);

		searchInput.setOnKeyListener(new SearchInputKeyListener(this));
	}

	private boolean isValidKeyword(String words) {
		// A null, empty or all-whitespace keyword is rejected with a toast. A keyword containing a
		// line break also fails the second check, because . does not match it and matches needs
		// the whole string to match.
		if (TextUtils.isEmpty(words) || words.trim().length() < 1) {
			ToastUtil.show("搜索内容不能为空");
		} else if (!words.matches(".+")) {
			ToastUtil.show("搜索内容不能为空");
		} else {
			return true;
		}

		return false;
	}

	WordClickListener createHotWordListener(Context context) {
		return new HotWordSelectListener(this, context);
	}

}
