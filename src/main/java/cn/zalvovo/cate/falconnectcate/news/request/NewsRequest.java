/*
 * Request body shared by all news calls. The ClientInfo base receives the code and flag of the
 * given RequestType, and the four optional fields are mapped to the JSON names shown.
 */
package cn.zalvovo.cate.falconnectcate.news.request;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.common.ClientInfo;

import org.aurora.library.json.JsonField;

/**
 * 美食新闻请求
 */
public class NewsRequest extends ClientInfo {

    @JsonField(name = "offset")
    public Integer offset;

    @JsonField(name = "size")
    public Integer size;

    @JsonField(name = "news_id")
    public Integer newsId;

    @JsonField(name = "content")
    public String content;

    public NewsRequest(Context context, RequestType type) {
        super(context, type.code, type.flag);
    }
}
