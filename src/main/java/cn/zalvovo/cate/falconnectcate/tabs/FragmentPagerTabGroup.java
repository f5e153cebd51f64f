/*
 * A vertical layout that joins a TabWidgetBar declared in the layout with a ViewPager it creates
 * in setup. setup must run before addTab, setPagerOffscreenPageLimit or setCurrentTab, since those
 * use the pager and adapter it builds, and the bar must already be a child. Each addTab appends a
 * fragment class and its arguments to two parallel lists and notifies the adapter, which builds
 * page i from entry i. A page change selects label i, and a label tap moves the pager to page i.
 */
package cn.zalvovo.cate.falconnectcate.tabs;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A TabWidgetBar (the child the layout declares) and a ViewPager of fragment pages, one page per
 * tab. The pages live in the hosting activity's FragmentManager (r7 has no child fragment manager),
 * so each group's pager gets an id of its own. Page changes select the label; label taps turn the
 * pager.
 */
public class FragmentPagerTabGroup extends LinearLayout {

    /**
     * Parallel with tabArgs, so index i in both describes page i. addTab is their only writer.
     */
    private final List<Class<? extends Fragment>> tabClasses = new ArrayList<>();
    private final List<Bundle> tabArgs = new ArrayList<>();
    private TabWidgetBar tabWidgetBar;
    private ViewPager viewPager;
    private StatefulFragmentPagerAdapter adapter;

    public FragmentPagerTabGroup(Context context) {
        this(context, null);
    }

    public FragmentPagerTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Adds the pager: below the tab bar for 1, above it for 0.
     */
    public void setup(int barOnTop) {
        // Keeps the last TabWidgetBar child found. One must exist, because its methods are called
        // further down.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TabWidgetBar) {
                tabWidgetBar = (TabWidgetBar) getChildAt(i);
            }
        }
        viewPager = new ViewPager(getContext());
        // Set before the adapter is attached, so the fragments it adds can find their container by
        // this id.
        viewPager.setId(View.generateViewId());
        int barIndex = indexOfChild(tabWidgetBar);
        // If the bar is at index 0, barOnTop 0 inserts the pager at 0 and pushes the bar below it,
        // while barOnTop 1 inserts at 1, after the bar. Height 0 with weight 1 gives the pager all
        // the leftover height.
        addView(viewPager, barOnTop == 1 ? barIndex + 1 : barIndex,
                new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        final Context context = getContext();
        adapter = new StatefulFragmentPagerAdapter(findActivity(context).getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Fragment.instantiate creates the class by name through its no-argument
                // constructor and sets the arguments, which may be null.
                return Fragment.instantiate(context, tabClasses.get(position).getName(), tabArgs.get(position));
            }

            @Override
            public int getCount() {
                return tabClasses.size();
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                try {
                    super.finishUpdate(container);
                } catch (IllegalStateException e) {
                    // A group inside a page of another group is filled while the shared manager
                    // is still running the outer group's transaction. The commit is queued by
                    // then, and the manager's running loop executes it next.
                    if (!"Recursive entry to executePendingTransactions".equals(e.getMessage())) {
                        // Any other IllegalStateException is rethrown, so only that exact message
                        // is absorbed.
                        throw e;
                    }
                }
            }
        };
        viewPager.setAdapter(adapter);
        // This replaces any earlier page change listener, so another call to
        // setOnPageChangeListener would drop the label sync.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabWidgetBar.setCurrentTab(position);
            }
        });
        tabWidgetBar.setOnTabClickListener(index -> viewPager.setCurrentItem(index));
    }

    private static FragmentActivity findActivity(Context context) {
        // Unwraps wrappers such as themed contexts until a FragmentActivity appears. A chain that
        // ends in any other context makes the cast throw ClassCastException.
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    public TabWidgetBar getTabWidgetBar() {
        return tabWidgetBar;
    }

    public void addTab(Class<? extends Fragment> fragmentClass, Bundle args) {
        tabClasses.add(fragmentClass);
        tabArgs.add(args);
        // Notifying at once lets the pager's page count grow with each tab.
        adapter.notifyDataSetChanged();
    }

    public void setPagerOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setCurrentTab(int index) {
        // Both are set explicitly because setCurrentItem on the page already shown, such as 0
        // right after setup, does not fire onPageSelected.
        viewPager.setCurrentItem(index);
        tabWidgetBar.setCurrentTab(index);
    }
}
