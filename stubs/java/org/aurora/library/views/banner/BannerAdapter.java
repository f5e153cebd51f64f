// Stand-in of the outside framework's BannerAdapter: the items of a Banner and how each page is
// made (createView), filled (bindView) and titled (getTitle).
package org.aurora.library.views.banner;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerAdapter<T> {
    private final List<T> dataList = new ArrayList<>();
    Banner banner;

    public abstract View createView(Context context);

    public abstract void bindView(T item, View view, int position);

    /** The title line of a page; none by default. */
    public String getTitle(int position) {
        return null;
    }

    public int getCount() {
        return dataList.size();
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    /** Replaces the items (null clears them) and refreshes the banner showing them. */
    public void setData(List<T> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        if (banner != null) {
            banner.onDataChanged();
        }
    }
}
