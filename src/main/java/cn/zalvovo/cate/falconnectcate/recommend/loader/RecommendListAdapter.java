/*
 * Shows RecommendBean items two per row. getCount turns the item count into a row count, and
 * getView fills row n's left half with item 2n and its right half with item 2n+1. Each row's view
 * holder is created once with its own click listener and is reused through the view tag.
 */
package cn.zalvovo.cate.falconnectcate.recommend.loader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;

import org.aurora.derive.base.BaseListAdapter;

public class RecommendListAdapter extends BaseListAdapter<RecommendBean> {

    RecommendClickHandler clickListener;


    private void bindClickListeners(RecommendViewHolder holder) {
        RecommendItemClickListener listener = new RecommendItemClickListener(this, holder);
        holder.leftContainer.setOnClickListener(listener);
        holder.rightContainer.setOnClickListener(listener);
    }


    public void setClickListener(RecommendClickHandler clickListener) {
        this.clickListener = clickListener;
    }



    @Override
    public int getCount() {
        // Rounds up, so 7 items give 3 + 1 = 4 rows.
        return super.getCount() / 2 + super.getCount() % 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();

        RecommendViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.tab_recommend_list_item, null);
            holder = new RecommendViewHolder(this, convertView);


            bindClickListeners(holder);
            convertView.setTag(holder);
        } else {
            // A recycled view keeps its holder and listener, and bindItem then updates the
            // holder's row position.
            holder = (RecommendViewHolder) convertView.getTag();
        }

        holder.bindItem(context, position,
                holder.leftContainer, holder.leftTitle, holder.leftImage,
                    getItem(position * 2));

        holder.bindItem(context, position,
                holder.rightContainer, holder.rightTitle, holder.rightImage,
                    getItem(position * 2 + 1));


        return convertView;
    }
}
