/*
 * Callback interface that receives the NewsBean of a clicked news item.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;

public interface NewsClickHandler {

    public void onNewsClick(NewsBean news);

}
