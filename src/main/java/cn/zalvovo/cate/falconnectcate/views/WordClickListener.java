/*
 * Callback that receives the keyword of a tapped hot-word label.
 */
package cn.zalvovo.cate.falconnectcate.views;

public interface WordClickListener {

    void onWordClick(String word);
}
