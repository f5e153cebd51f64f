/*
 * Search operation types, each holding the short code and byte category that SearchRequest passes
 * to ClientInfo; every entry uses category zero.
 */
package cn.zalvovo.cate.falconnectcate.search.api;

/**
 * search type enum
 * 
 *
 */
public enum SearchType {

	//search app、cate
	SEARCH((short) 1009, (byte) 0x00),
	
	//hot word
	HOT_WORD((short) 1010, (byte) 0x00),
	
	//recommend app list
	RECOMMEND_APP_LIST((short) 1013, (byte) 0x00),
	//unknow type
	UNKOWN((short) 0x01, (byte) 0x00);

	public short code;
	public byte category;

	private SearchType(short _code, byte _category){
		this.code = _code;
		this.category = _category;
	}
}
