/*
 * Cuts a text view's text to its line limit and appends an ellipsis, in place of TextView's own
 * ellipsizing. onTextChanged keeps the uncut text and marks the view dirty. onDraw then measures
 * that text with a StaticLayout built from the same paint, width and line spacing, sets the
 * shortened text, and tells listeners when the cut state flips. A flag held around the view's own
 * setText keeps that call from replacing the stored full text.
 */
package cn.zalvovo.cate.falconnectcate.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EllipsizingTextView extends TextView {

    private final List<EllipsizeListener> listeners = new ArrayList<EllipsizeListener>();
    private boolean ellipsized;
    /**
     * Set when the text or the line limit changes, and cleared once ellipsize has run.
     */
    private boolean needsUpdate;
    /**
     * -1 means no limit, so nothing is cut until setMaxLines is called. The TextView constructor
     * calls setMaxLines for a layout's maxLines before this initializer runs, so that value stays.
     */
    private int maxLines = this.maxLines != 0 ? this.maxLines : -1;
    /**
     * Uncut text as last set from outside the class; ellipsize always measures from this.
     */
    private String fullText;
    /**
     * True only while ellipsize sets the shortened text, so onTextChanged does not take it as new
     * full text.
     */
    private boolean settingText;
    private float lineSpacingExtra = 0;
    private float lineSpacingMultiplier = 1;

    public EllipsizingTextView(Context context) {
        super(context);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Uses the content width, so the result is only meaningful after layout, as it is by the time
     * onDraw runs.
     */
    private Layout createLayout(String text) {
        return new StaticLayout(
                text,
                getPaint(),
                getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier,
                lineSpacingExtra,
                false
        );
    }

    private void ellipsize() {
        final int maxLines = getMaxLines();
        String text = fullText;
        boolean ellipsized = false;
        if (maxLines != -1) {
            Layout layout = createLayout(text);
            if (layout.getLineCount() > maxLines) {
                // getLineEnd(maxLines - 1) is the offset just past the last allowed line, so this
                // keeps exactly the text that fits.
                text = fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                // If the ellipsis pushes the text past the limit, whole CRLF-separated lines are
                // dropped from the end; with no CRLF left the loop stops and the cut below works
                // by characters.
                while (createLayout(text + "...").getLineCount() > maxLines) {
                    int lastLineBreak = text.lastIndexOf("\r\n");
                    if (lastLineBreak == -1) {
                        break;
                    }
                    text = text.substring(0, lastLineBreak);
                }
                // Replaces the last two characters with the ellipsis, e.g. "abcdefgh" becomes
                // "abcdef..."; text of five characters or fewer is left as it is.
                if(text.length() > 5) text = text.substring(0, text.length()-2)+"...";
                ellipsized = true;
            }
        }
        // Sets text only when the result differs, so a draw with no change starts no further
        // layout pass.
        if (!text.equals(getText())) {
            settingText = true;

            try {
            	setText(text);
            } finally {
            	settingText = false;
            }
        }

        needsUpdate = false;
        if (ellipsized != this.ellipsized) {
            this.ellipsized = ellipsized;
            for (EllipsizeListener listener : listeners) {
                listener.onEllipsizeChanged(ellipsized);
            }
        }
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needsUpdate) {
            // Calls super directly, because this class's setEllipsize ignores every call.
            super.setEllipsize(null);
            ellipsize();
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        if (!settingText) {
            fullText = text.toString();
            needsUpdate = true;
        }
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {}

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        lineSpacingExtra = add;
        lineSpacingMultiplier = mult;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // super still applies the limit to the view's height; the field is needed because
        // getMaxLines is overridden to return it.
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        needsUpdate = true;
    }
}
