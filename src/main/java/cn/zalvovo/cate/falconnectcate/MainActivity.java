/*
 * Builds the main screen. It starts the SearchHelper singleton, which onDestroy stops again, and
 * fills the tab group with four fragment classes in label order. All four pages stay in memory,
 * and the init task runs with no callback on first creation only.
 */
package cn.zalvovo.cate.falconnectcate;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.cate.catelist.CateTabFragment;
import cn.zalvovo.cate.falconnectcate.dialog.action.UserCenterFragment;
import cn.zalvovo.cate.falconnectcate.news.ui.NewsFragment;
import cn.zalvovo.cate.falconnectcate.recommend.loader.RecommendFragment;
import cn.zalvovo.cate.falconnectcate.search.SearchHelper;
import cn.zalvovo.cate.falconnectcate.tabs.FragmentPagerTabGroup;

/**
 * The launcher: four tabs under one pager, all kept alive.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SearchHelper.getInstance().start(this);

        FragmentPagerTabGroup tabGroup = (FragmentPagerTabGroup) findViewById(R.id.main_tabgroup);
        // 0 places the pager above the tab bar, so the bar sits at the bottom.
        tabGroup.setup(0);
        // Tab order must match the order of the labels in the layout's TabWidgetBar, because label
        // i selects page i.
        tabGroup.addTab(RecommendFragment.class, null);
        tabGroup.addTab(CateTabFragment.class, null);
        tabGroup.addTab(NewsFragment.class, null);
        tabGroup.addTab(UserCenterFragment.class, null);
        // With four pages, a limit of 3 keeps every other page alive from any position.
        tabGroup.setPagerOffscreenPageLimit(3);
        tabGroup.setCurrentTab(0);

        // Sets the download link that sharing sends.
        if (savedInstanceState == null) {
            // A null savedInstanceState means first creation, so recreating the activity, for
            // example after a rotation, does not send the request again.
            AppInitializer.getInstance().runInitTask(this, null);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy and pairs with the start in onCreate.
        SearchHelper.getInstance().stop();
        super.onDestroy();
    }
}
