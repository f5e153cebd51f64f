/*
 * Empty class with no members or behaviour.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

class Placeholder {
}
