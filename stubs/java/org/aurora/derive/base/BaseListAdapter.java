package org.aurora.derive.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the outside framework's list adapter base, holding the rows in dataList.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> dataList = new ArrayList<T>();

    @Override
    public int getCount() {
        return dataList.size();
    }

    /** The item at position, or null past the end. */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setData(List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
