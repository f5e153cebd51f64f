/*
 * One hot search word read from the key_word JSON field; getHotWords returns a list of these.
 */
package cn.zalvovo.cate.falconnectcate.search.entity;

import org.aurora.library.json.JsonField;

/**
 * hot word
 *
 */
public class HotWord {

	@JsonField(name = "key_word")
	public String keyword;
}
