/*
 * Turns CateComment items into comment rows for both the full comment list and the detail page's
 * short preview, reusing recycled rows through a CateCommentHolder kept as the row's tag.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateComment;

import org.aurora.derive.base.BaseListAdapter;

public class CateCommentAdapter extends BaseListAdapter<CateComment> {

	@Override
	public View getView(int location, View convertView, ViewGroup parent) {
		Context context = parent.getContext();
		CateCommentHolder h;
		// A row is inflated only when there is nothing to recycle; its holder is stored as the tag
		// so later calls skip the view lookups.
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.fragment_catecomment_list_item, null);
			h = new CateCommentHolder(this, convertView);
			convertView.setTag(h);
		} else {
			h = (CateCommentHolder) convertView.getTag();
		}
		// Every call rebinds, so a recycled row shows the item at location rather than the one it
		// held before.
		h.bind(context, location, h.nameView, h.contentView, h.iconView,
				getItem(location));
		return convertView;
	}

}
