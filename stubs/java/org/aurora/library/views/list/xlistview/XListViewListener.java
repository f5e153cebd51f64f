// Stand-in of the outside framework's XListViewListener: pull-to-refresh and load-more requests.
package org.aurora.library.views.list.xlistview;

public interface XListViewListener {
    void onRefresh(XListView listView);

    void onLoadMore(XListView listView);
}
