/*
 * Callback told when an EllipsizingTextView switches between cut and uncut text.
 */
package cn.zalvovo.cate.falconnectcate.views;

public interface EllipsizeListener {
    void onEllipsizeChanged(boolean ellipsized);
}
