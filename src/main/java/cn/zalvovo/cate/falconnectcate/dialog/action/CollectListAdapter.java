/*
 * List adapter for saved recipes. It inflates a row only when no recycled view is given and keeps
 * a CollectViewHolder in the view tag. Row clicks are forwarded to the listener set through
 * setListener.
 */
package cn.zalvovo.cate.falconnectcate.dialog.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

import org.aurora.derive.base.BaseListAdapter;

public class CollectListAdapter extends BaseListAdapter<CateBean> {
    /**
     * CollectItemClick reads this at click time, so it must be set before any row is tapped.
     */
    OnCateClickListener listener;

    private void bindItemClick(CollectViewHolder holder) {
        CollectItemClick click = new CollectItemClick(this, holder);
        holder.itemView.setOnClickListener(click);
    }

    public void setListener(OnCateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();

        CollectViewHolder holder;
        // The click handler is bound once per inflated row. On reuse, only bind runs, updating the
        // position the handler reads.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cate_collect_list_item, null);
            holder = new CollectViewHolder(this, convertView);
            bindItemClick(holder);
            convertView.setTag(holder);
        } else {
            holder = (CollectViewHolder) convertView.getTag();
        }

        holder.bind(context, position, getItem(position));
        return convertView;
    }
}
