/*
 * Adapter for comment rows, used by both the full comment page and the short comment list on the
 * news detail page.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.news.entity.NewsComment;

import org.aurora.derive.base.BaseListAdapter;

public class CommentListAdapter extends BaseListAdapter<NewsComment> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        Context context = parent.getContext();
        // A row is inflated, and its holder stored as the view tag, only when no recycled
        // convertView is given. Otherwise the holder is read back from the tag, so view lookups
        // happen once per inflated row.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_newscomment_list_item,null);
             holder = new CommentViewHolder(this, convertView);
            convertView.setTag(holder);
        }else {
             holder = (CommentViewHolder) convertView.getTag();
        }
        holder.bind(context, position, holder.name, holder.content , holder.icon, getItem(position));
        return convertView;
    }
}
