/*
 * Has a single method, so a lambda can implement it, and each implementation decides what a tap
 * does.
 */
package cn.zalvovo.cate.falconnectcate.recommend.loader;

import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;

/**
 * Callback for a tap on one recommendation row. It receives that row's bean.
 */
public interface RecommendClickHandler {
    void onItemClick(RecommendBean item);
}
