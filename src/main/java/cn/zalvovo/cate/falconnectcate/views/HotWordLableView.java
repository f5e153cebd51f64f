/*
 * Shows hot-word labels in rows that wrap. addWords builds one fixed-width, single-line TextView
 * per word, each with a tap handler that reports its keyword. onMeasure sizes the group by
 * counting the rows the labels need. onLayout places the labels left to right and starts a new row
 * when the next one would pass the right edge.
 */
package cn.zalvovo.cate.falconnectcate.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.search.entity.HotWord;

import java.util.ArrayList;
import java.util.List;

public class HotWordLableView extends ViewGroup{
    private List<HotWord> words = new ArrayList<HotWord>() ;

    public HotWordLableView(Context context, AttributeSet attrs){
        super(context,attrs) ;
    }

    public void addWords(Context context, List<HotWord> words, WordClickListener listener){
        // Each call appends, so calling it twice shows the words of both lists.
        if(words == null || words.isEmpty()) return;
        for(HotWord word : words){
            TextView view = new TextView(context);
            view.setGravity(android.view.Gravity.CENTER);
            view.setTextColor(getResources().getColor(R.color.font_gray_light));
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setTextSize(16);
            // 150 pixels wide; longer text ends in an ellipsis.
            view.setWidth(150);
            view.setBackgroundResource(R.drawable.bt_d_h);
            view.setText(word.keyword);
            view.setOnClickListener(new HotWordClickListener(this, listener, word));
            addView(view);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int count = getChildCount();
        int w = r - l;
        int row = 1;
        // left is the right edge of the last child placed; starting at -5 puts the first child's
        // left edge at 5 once the 10-pixel gap is added.
        int left = -5;
        int top = 0;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();

            left += width + 10;

            // Example with width 400 and children 150 wide: right edges 155 and 315, then 475
            // overflows, so the third child wraps to span 5 to 155 on row 2.
            if (left > w) {
                left = 5 + width;
                row++;
            }
            // Row n ends at n times (child height + 10), so rows are 10 pixels apart and row 1
            // starts 10 pixels down.
            top = row * (height + 10);
            view.layout(left - width, top - height, left, top);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int totalWidth = 0;
        int totalHeight = 0;
        int rows = 1;
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - 10;
        for (int i = 0; i < count; i++) {
            TextView view = (TextView) getChildAt(i);
            // Padding is reset on every pass, and measure(0, 0) passes UNSPECIFIED specs, so each
            // child takes the size it asks for.
            view.setPadding(10, 15, 10, 15);
            view.measure(0, 0);
            int height = view.getMeasuredHeight();
            int width = view.getMeasuredWidth();
            totalWidth += width + 10;
            if (totalWidth > maxWidth) {
                rows++;
                totalWidth = width;
            }
            totalHeight = (height + 10) * rows;
        }
        // Width is the available width less 10 whatever the spec's mode; with no children the
        // height is 0.
        setMeasuredDimension(maxWidth, totalHeight);
    }
}
