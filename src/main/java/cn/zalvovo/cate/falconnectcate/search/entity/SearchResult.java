/*
 * Search response holding matching categories, matching apps and the like_app list, each mapped
 * from its JSON field by name.
 */
package cn.zalvovo.cate.falconnectcate.search.entity;

import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

import java.util.List;

import org.aurora.library.json.JsonField;

/**
 * search result
 * 
 *
 */
public class SearchResult {

	@JsonField(name = "cate_list")
	public List<CateBean> cateList;
	@JsonField(name = "app_list")
	public List<AppInfo> appList;
	@JsonField(name = "like_app")
	public List<AppInfo> likeAppList;
}
