/*
 * A horizontal row whose child views are the tab labels. setOnTabClickListener attaches a listener
 * to each child present at that moment and captures its index, so labels added later get none.
 * setCurrentTab records the index, selects only that child and redraws. dispatchDraw then paints
 * the indicator over the children, at the bottom edge under that label.
 */
package cn.zalvovo.cate.falconnectcate.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of tab labels: the child views the layout declares. A tap on label i asks the listener to
 * select page i; the current label is selected and has the indicator drawable drawn under it.
 */
public class TabWidgetBar extends LinearLayout {

    interface OnTabClickListener {
        void onTabClick(int index);
    }

    private Drawable indicator;
    private boolean fillLabelWidth;
    /**
     * Index of the selected label. It starts at 0 and is never checked against the child count.
     */
    private int currentTab;

    public TabWidgetBar(Context context) {
        this(context, null);
    }

    public TabWidgetBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    void setOnTabClickListener(final OnTabClickListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> listener.onTabClick(index));
        }
    }

    public void setCurrentTab(int index) {
        // An out-of-range index selects no label, and dispatchDraw then finds no child and draws
        // nothing.
        currentTab = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        invalidate();
    }

    /**
     * The indicator is drawn at the bottom, under the current label: as wide as the label when
     * fillLabelWidth is true, else at its own width, centred.
     */
    public void setAnimDrawable(Drawable drawable, boolean fillLabelWidth) {
        indicator = drawable;
        this.fillLabelWidth = fillLabelWidth;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View label = getChildAt(currentTab);
        if (indicator == null || label == null) {
            return;
        }
        // A drawable without an intrinsic height, such as a ColorDrawable that reports -1, gets 3
        // dp: with density 2.0 that is 6 px.
        int height = indicator.getIntrinsicHeight() > 0 ? indicator.getIntrinsicHeight()
                : (int) (3 * getResources().getDisplayMetrics().density);
        // For a 200 px label and an 80 px indicator with fill false, the width is 80 and left is
        // label.left + 60. With fill true, or with no intrinsic width, the width is 200 and left
        // is label.left.
        int width = fillLabelWidth || indicator.getIntrinsicWidth() <= 0 ? label.getWidth()
                : Math.min(indicator.getIntrinsicWidth(), label.getWidth());
        int left = label.getLeft() + (label.getWidth() - width) / 2;
        // The bounds end at the bar's bottom edge, so the strip overlaps the lower part of the
        // labels.
        indicator.setBounds(left, getHeight() - height, left + width, getHeight());
        indicator.draw(canvas);
    }
}
