// Stand-in of the outside framework's Banner: a ViewPager of the adapter's pages above a title
// line; between start() and stop() it turns to the next page every 3 seconds.
package org.aurora.library.views.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Banner extends LinearLayout {
    private static final long TURN_MS = 3000;

    private final ViewPager pager;
    private final TextView title;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = pagerAdapter.getCount();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, TURN_MS);
        }
    };
    private BannerAdapter<?> adapter;
    private final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return adapter == null ? 0 : adapter.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = adapter.createView(container.getContext());
            bind(adapter, view, position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        title.setPadding(pad * 2, pad, pad * 2, pad);
        title.setSingleLine(true);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static <T> void bind(BannerAdapter<T> adapter, View view, int position) {
        adapter.bindView(adapter.getItem(position), view, position);
    }

    public void setAdapter(BannerAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.banner = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.banner = this;
        }
        onDataChanged();
    }

    void onDataChanged() {
        pagerAdapter.notifyDataSetChanged();
        showTitle();
    }

    private void showTitle() {
        int position = pager.getCurrentItem();
        boolean has = adapter != null && position < adapter.getCount();
        title.setText(has ? adapter.getTitle(position) : null);
    }

    /** Turns the pages every 3 seconds until stop(). */
    public void start() {
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, TURN_MS);
    }

    public void stop() {
        handler.removeCallbacks(turn);
    }
}
