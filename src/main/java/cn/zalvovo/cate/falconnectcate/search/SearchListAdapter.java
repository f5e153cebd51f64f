/*
 * List adapter for app search results, one AppInfo per row. Rows are inflated from search_app_item
 * once and then recycled, with their AppItemHolder kept as the view's tag.
 */
package cn.zalvovo.cate.falconnectcate.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cate.ghongcarpente0326.R;

public class SearchListAdapter extends SearchBaseAdapter {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppItemHolder holder = null;

        Context context = parent.getContext();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_app_item, null);
            holder = new AppItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AppItemHolder) convertView.getTag();
        }

        holder.bind(context, position, getItem(position));
        return convertView;
    }
}
