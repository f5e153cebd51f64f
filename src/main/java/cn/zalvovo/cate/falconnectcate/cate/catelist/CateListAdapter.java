/*
 * Adapts the loaded CateBean list to list rows: a bean with a non-empty appDownloadUrl becomes an
 * ad row, and any other bean becomes a recipe row. getView inflates one shared layout and keeps a
 * CateViewHolder in the view's tag. It then asks the holder to bind the item, and the holder calls
 * back into getItemViewType to choose which half of the layout to show.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.aurora.derive.base.BaseListAdapter;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

public class CateListAdapter extends BaseListAdapter<CateBean> {
    final int normalType = 0;
    final int adType = 1;
    OnCateClickListener selectListener;

    private void bindItemClick(CateViewHolder holder) {
        holder.normalArea.setOnClickListener(new CateRowClickListener(this, holder));
    }

    /** Number of loaded items that are not ads. */
    public int getNormalCount() {
        int count = 0;
        if (dataList != null) {
            int adCount = 0;
            for (int i=0; i<dataList.size(); i++) {
                // A row counts as an ad when its download URL is non-empty, so 12 items with 2 ads
                // give 10. A null list gives 0.
                if (!TextUtils.isEmpty(dataList.get(i).appDownloadUrl)) {
                    adCount++;
                }
            }
            count = dataList.size() - adCount;
        }

        return count;
    }

    public void setSelectListener(OnCateClickListener l) {
        selectListener = l;
    }

    public int getItemViewType(int pos) {
        return TextUtils.isEmpty(getItem(pos).appDownloadUrl) ?
                normalType : adType;
    }

    public View getView(int pos,View view, ViewGroup parent) {
        Context context = parent.getContext();
        CateViewHolder holder;
        // A new row gets its holder and row click listener once. Recycled rows reuse both from the
        // tag, and bind refreshes the holder's position.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.tab_cate_list_item,null);
            holder = new CateViewHolder(this,view);
            bindItemClick(holder);
            view.setTag(holder);
        } else {
            holder = (CateViewHolder) view.getTag();
        }

        holder.bind(context,pos,getItem(pos));

        return view;
    }
}
