/*
 * Tap handler for one hot-word label: it passes that word's keyword to the given
 * WordClickListener, and does nothing when no listener was given.
 */
package cn.zalvovo.cate.falconnectcate.views;

import android.view.View;

import cn.zalvovo.cate.falconnectcate.search.entity.HotWord;

class HotWordClickListener implements View.OnClickListener {
        final HotWordLableView labelView;
        final WordClickListener listener;
        final HotWord word;

        HotWordClickListener(HotWordLableView labelView, WordClickListener listener, HotWord word) {
            this.labelView = labelView;
            this.listener = listener;
            this.word = word;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onWordClick(word.keyword);
            }
        }
    }
