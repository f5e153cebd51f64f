/*
 * Click handler for a hot word that starts a fresh search in SearchFragment with the clicked word,
 * using the context captured at creation.
 */
package cn.zalvovo.cate.falconnectcate.search;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.views.WordClickListener;

class HotWordSelectListener implements WordClickListener {
    final SearchFragment fragment;
    final Context context;

    HotWordSelectListener(SearchFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onWordClick(String word) {
        fragment.search(context, true, word);
    }
}
