/*
 * Request body for the search operations: the common ClientInfo fields plus keyword and paging
 * values, each serialized under its JsonField name, with the SearchType supplying the code and
 * category given to ClientInfo.
 */
package cn.zalvovo.cate.falconnectcate.search.api;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.common.ClientInfo;

import org.aurora.library.json.JsonField;

/**
 * search request field
 * 
 *
 */
public class SearchRequest extends ClientInfo {

	@JsonField(name = "keyword")
	public String keyword;
	@JsonField(name = "offset")
	public Integer offset;
	@JsonField(name = "size")
	public Integer size;

	public SearchRequest(Context context, SearchType type) {
		super(context, type.code, type.category);
	}
}
