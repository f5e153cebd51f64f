package cn.zalvovo.cate.falconnectcate.news.entity;

import org.aurora.library.e.e;

/**
 * One comment; create_time is kept as a String, unlike the Integer in NewsBean.
 */
public class NewsComment {

    @e(a = "content")
    public String content;

    @e(a = "create_time")
    public String createTime;
}
