package cn.zalvovo.cate.falconnectcate.recommend.loader;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.recommend.repository.RecommendRepository;

import org.aurora.derive.base.d;
import org.aurora.derive.f.a_2;
import org.aurora.library.views.banner.Banner;
import org.aurora.library.views.list.xlistview.XListView;

/**
 * Recommend tab: a banner header above a list with two items per row.
 */
public class RecommendFragment extends d {



    private ImageView searchButton;
    private Banner banner;

    RecommendListAdapter adapter;
    RecommendBannerAdapter bannerAdapter;

    //Methods


    private void initSearchButton() {
        // Built once; later calls keep the existing button.
        if (this.searchButton == null) {
            ImageView search = b_3.a(0, R.drawable.cate_search_selector);
            search.setScaleType(ImageView.ScaleType.FIT_END);
            search.setOnClickListener(new SearchClickListener(this));

            this.searchButton = search;
        }

    }



    private void loadBannerData(Context context) {
        RecommendRepository repository = RecommendRepository.getInstance();

        // The banner can be filled both by this callback and by BannerLoadCallback.
        a_2 cb = new BannerRefreshCallback(this);
        repository.loadHomeBanner(context, cb,new BannerLoadCallback(this));
    }


    //Methods
    @Override
    protected int G() {
        return R.id.listview_recommend;
    }


    @Override
    protected int a() {
        return R.layout.fragment_tab_recommend;
    }


    @Override
    protected void a(Context context) {
        // The first load requests the banner and, as a refresh, the first page.
        loadBannerData(context);
        loadRecommendPage(context, true);
    }


    public void loadRecommendPage(Context context,boolean refresh) {
        if (adapter.getCount() == 0) {
            b(R.id.loading_page);
        }

        if (refresh) {
            c.b();
        }

        // adapter.getCount() counts rows, so it is doubled: 5 rows give offset 10. With 7 items
        // the last row is half full, so 4 rows give offset 8.
        Integer offset = refresh ? 0 : adapter.getCount() * 2;
        Integer size = 10;
        RecommendRepository repository = RecommendRepository.getInstance();

        a_2 cb = new RecommendLoadListener(this, refresh);
        repository.loadRecommendList(context, offset, size,cb);

    }




    public void setupHeaderAndList(View v){
        View headerView = LayoutInflater.from(v.getContext()).inflate(R.layout.tab_recommend_header, null);

        banner = (Banner) headerView.findViewById(R.id.banner);


        //banner 内部的点击监听
        bannerAdapter = new RecommendBannerAdapter(new BannerItemListener(this, v));
        banner.setAdapter(bannerAdapter);


        //listview的头部
        c.addHeaderView(headerView);

        //初始化adapter
        adapter = new RecommendListAdapter();
        //listview的点击监听
        adapter.setClickListener(new RecommendItemListener(this));

        //listview的Adapter
        c.setAdapter(adapter);


        // The first load runs only after the adapter is set, because loadRecommendPage reads
        // adapter.getCount().
        a(v.getContext());
    }




    @Override
    public void a(View v, Bundle savedInstanceState) {
        super.a(v, savedInstanceState);
        initSearchButton();
    }


    @Override
    protected void a(View v, XListView listView, Bundle savedInstanceState) {
        setupHeaderAndList(v);
    }



    //Call Back

    @Override
    public void a(XListView listView) {
        // This callback reloads the banner and the first page; b only requests the next page.
        loadBannerData(listView.getContext());
        loadRecommendPage(listView.getContext(), true);
    }

    @Override
    public void b(XListView listView) {
        loadRecommendPage(listView.getContext(), false);
    }


    //Method

    @Override
    public void s() {
        super.s();
        banner.b();
    }

    @Override
    public void t() {
        super.t();
        banner.a();
    }
}
