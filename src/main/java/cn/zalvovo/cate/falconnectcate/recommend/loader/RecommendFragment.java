/*
 * Runs the recommend tab: a list of two-item rows with a banner header and a title-bar search
 * button. onListViewCreated builds the header, both adapters and their click handlers, then calls
 * loadData, which requests the banner and the first page. Refresh repeats both requests, while
 * load-more asks only for the next page. The banner is started in onResume and stopped in onPause,
 * and banner, adapter and bannerAdapter are assigned only in setupHeaderAndList, which those
 * methods depend on.
 */
package cn.zalvovo.cate.falconnectcate.recommend.loader;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.recommend.repository.RecommendRepository;

import org.aurora.derive.base.BaseListFragment;
import org.aurora.library.views.banner.Banner;
import org.aurora.library.views.list.xlistview.XListView;

public class RecommendFragment extends BaseListFragment {



    private ImageView searchButton;
    private Banner banner;

    RecommendListAdapter adapter;
    RecommendBannerAdapter bannerAdapter;

    //Methods


    private void initSearchButton() {
        // The null check adds the image at most once per fragment instance.
        if (this.searchButton == null) {
            ImageView search = titleBar.addImageView(0, R.drawable.cate_search_selector);
            search.setScaleType(ImageView.ScaleType.FIT_END);
            search.setOnClickListener(new SearchClickListener(this));

            this.searchButton = search;
        }

    }



    private void loadBannerData(Context context) {
        RecommendRepository.loadHomeBanner(context, new BannerRefreshCallback(this),new BannerLoadCallback(this));
    }


    //Methods
    @Override
    protected int getListViewId() {
        return R.id.listview_recommend;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_recommend;
    }


    @Override
    protected void loadData(Context context) {
        loadBannerData(context);
        loadRecommendPage(context, true);
    }


    public void loadRecommendPage(Context context,boolean refresh) {
        // The loading page shows only while the list is empty.
        if (adapter.getCount() == 0) {
            showLoading(R.id.loading_page);
        }

        if (refresh) {
            listView.reset();
        }

        // The adapter counts two-item rows, so doubling the row count gives the item offset: 5
        // full rows give offset 10.
        Integer offset = refresh ? 0 : adapter.getCount() * 2;
        Integer size = 10;
        RecommendRepository.getInstance().loadRecommendList(context, offset, size, new RecommendLoadListener(this, refresh));

    }




    public void setupHeaderAndList(View v){
        View headerView = LayoutInflater.from(v.getContext()).inflate(R.layout.tab_recommend_header, null);

        // The banner lives in the list header, so it scrolls with the rows.
        banner = (Banner) headerView.findViewById(R.id.banner);


        //banner 内部的点击监听
        bannerAdapter = new RecommendBannerAdapter(new BannerItemListener(this, v));
        banner.setAdapter(bannerAdapter);


        //listview的头部
        listView.addHeaderView(headerView);

        //初始化adapter
        adapter = new RecommendListAdapter();
        //listview的点击监听
        adapter.setClickListener(new RecommendItemListener(this));

        //listview的Adapter
        listView.setAdapter(adapter);


        // loadData runs only after both adapters exist, because loadRecommendPage reads
        // adapter.getCount() and the banner callbacks write to bannerAdapter.
        loadData(v.getContext());
    }




    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initSearchButton();
    }


    @Override
    protected void onListViewCreated(View v, XListView listView, Bundle savedInstanceState) {
        setupHeaderAndList(v);
    }



    //Call Back

    @Override
    public void onRefresh(XListView listView) {
        // This callback reloads the banner and the first page; onLoadMore only requests the next page.
        loadBannerData(listView.getContext());
        loadRecommendPage(listView.getContext(), true);
    }

    @Override
    public void onLoadMore(XListView listView) {
        loadRecommendPage(listView.getContext(), false);
    }


    //Method

    @Override
    public void onResume() {
        super.onResume();
        // banner.start and banner.stop are paired with the fragment's resume and pause.
        banner.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stop();
    }
}
