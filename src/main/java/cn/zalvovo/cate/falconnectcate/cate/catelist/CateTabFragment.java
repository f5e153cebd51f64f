/*
 * Hosts the recipe tab: a pager tab group with a default list and a newest list, plus a search
 * icon in the title bar that opens search through SearchClickListener. initView builds the tabs,
 * and onViewCreated adds the icon after the base class has run.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import org.aurora.derive.base.BaseTabFragment;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.tabs.FragmentPagerTabGroup;

public class CateTabFragment extends BaseTabFragment {
    private FragmentPagerTabGroup tabGroup;
    private ImageView searchIcon;

    private void initSearchIcon() {
        // The null check stops a repeated onViewCreated from adding a second icon.
        if (searchIcon == null) {
            searchIcon = titleBar.addImageView(0, R.drawable.cate_search_selector);
            searchIcon.setScaleType(ImageView.ScaleType.FIT_END);
            searchIcon.setOnClickListener(new SearchClickListener(this));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_cate;
    }

    public void initTabs(View rootView) {
        tabGroup = (FragmentPagerTabGroup) rootView.findViewById(R.id.cate_tabgroup);
        tabGroup.setup(1);
        tabGroup.getTabWidgetBar().setAnimDrawable(getResources().getDrawable(R.drawable.shape_common_vpi_tab_focus_n),
                true);
        tabGroup.addTab(DefaultCateFragment.class,null);
        tabGroup.addTab(NewestCateFragment.class,null);

        // A limit of 2 keeps both pages of this two-tab pager alive, so switching tabs does not
        // rebuild their lists. Tab 0, the default list, shows first.
        tabGroup.setPagerOffscreenPageLimit(2);
        tabGroup.setCurrentTab(0);
    }

    @Override
    public void onViewCreated(View rootView,Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        initSearchIcon();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initTabs(rootView);
    }
}
