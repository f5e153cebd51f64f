/*
 * Grid adapter for suggested apps that packs three apps into each list row. It reuses the
 * GridItemHolder stored as the tag of recycled rows.
 */
package cn.zalvovo.cate.falconnectcate.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cate.ghongcarpente0326.R;

public class SearchGridAdapter extends SearchBaseAdapter {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GridItemHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.recommand_list_item, null);
            holder = new GridItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GridItemHolder) convertView.getTag();
        }
        // Each row shows three apps.
        int left = position * 3;
        int center = position * 3 + 1;
        int right = position * 3 + 2;
        holder.bind(left, holder.leftView, holder.leftIcon,
                holder.leftDownloadButton, holder.leftName, getItem(left));
        holder.bind(left, holder.centerView, holder.centerIcon,
                holder.centerDownloadButton, holder.centerName,
                getItem(center));
        holder.bind(left, holder.rightView, holder.rightIcon,
                holder.rightDownloadButton, holder.rightName,
                getItem(right));
        return convertView;
    }
}
