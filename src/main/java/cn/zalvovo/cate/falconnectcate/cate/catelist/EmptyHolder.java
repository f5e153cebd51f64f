/*
 * A package-private class with no members.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

class EmptyHolder {

}
