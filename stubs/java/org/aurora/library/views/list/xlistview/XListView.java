// Stand-in of the outside framework's XListView: a ListView with a header that asks for a refresh
// when the list is pulled down at its top, and a footer that asks for more when tapped or when the
// list is scrolled to its end. Each request is made once until stopRefresh/stopLoadMore/reset.
package org.aurora.library.views.list.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {
    private TextView headerText;
    private TextView footerText;
    private XListViewListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = true;
    private boolean refreshing;
    private boolean loading;
    private float downY = -1;
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        headerText = newLine(context);
        headerText.setVisibility(View.GONE);
        addHeaderView(wrap(context, headerText), null, false);

        footerText = newLine(context);
        footerText.setText("加载更多");
        footerText.setOnClickListener(v -> startLoadMore());
        addFooterView(wrap(context, footerText), null, false);

        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                scrollState = state;
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Only a scroll the user makes, in a list taller than the screen, reaching the end.
                if (scrollState != SCROLL_STATE_IDLE && first + visible >= total && !atTop()) {
                    startLoadMore();
                }
            }
        });
    }

    private TextView newLine(Context context) {
        TextView text = new TextView(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    /** A hidden line inside a container takes no room in the list; a hidden list row would. */
    private static View wrap(Context context, View line) {
        LinearLayout box = new LinearLayout(context);
        box.addView(line, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return box;
    }

    private boolean atTop() {
        // The hidden header line's box is 0 high, so the list may count it as scrolled off.
        return getChildCount() == 0 || getFirstVisiblePosition() <= 1 && getChildAt(0).getTop() >= getPaddingTop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = atTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && pullRefreshEnabled && !refreshing) {
                    float dy = ev.getY() - downY;
                    if (dy > 60 * getResources().getDisplayMetrics().density) {
                        startRefresh();
                    } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dy > 0) {
                        headerText.setText("下拉刷新");
                        headerText.setVisibility(View.VISIBLE);
                    } else {
                        headerText.setVisibility(View.GONE);
                    }
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    downY = -1;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                if (!refreshing) {
                    headerText.setVisibility(View.GONE);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh() {
        refreshing = true;
        downY = -1;
        headerText.setText("正在刷新…");
        headerText.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (!pullLoadEnabled || loading) {
            return;
        }
        loading = true;
        footerText.setText("正在加载…");
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        footerText.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        refreshing = false;
        headerText.setVisibility(View.GONE);
    }

    public void stopLoadMore() {
        loading = false;
        footerText.setText("加载更多");
    }

    /** Stops both indicators and turns load-more back on. */
    public void reset() {
        stopRefresh();
        stopLoadMore();
        setPullLoadEnable(true);
    }
}
