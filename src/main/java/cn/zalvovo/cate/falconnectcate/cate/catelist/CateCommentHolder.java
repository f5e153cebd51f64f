/*
 * Holds the child views of one comment row so CateCommentAdapter can rebind a recycled row without
 * looking them up again.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateComment;

class CateCommentHolder {
	final CateCommentAdapter adapter;
	private View showArea;
	ImageView iconView;
	TextView nameView;
	TextView contentView;
	private TextView timeView;
	private int position;

	/**
	 * Looks the views up by id once, when the row is first inflated.
	 */
	CateCommentHolder(CateCommentAdapter adapter, View convertView) {
		this.adapter = adapter;
		this.showArea = convertView.findViewById(R.id.show_area);
		this.iconView = (ImageView) convertView
				.findViewById(R.id.iv_comment_icon);
		this.nameView = (TextView) convertView.findViewById(R.id.tv_comment_name);
		this.contentView = (TextView) convertView
				.findViewById(R.id.tv_comment_content);
		this.timeView = (TextView) convertView.findViewById(R.id.tv_comment_time);
	}

	/**
	 * Stores the position and writes the comment's content into the passed contentView and its
	 * createTime into the holder's own time view.
	 */
	final void bind(Context context, int position, TextView nameView,
			TextView contentView, ImageView iconView, CateComment data) {
		this.position = position;
		contentView.setText(data.content);
		timeView.setText(data.createTime);
	}

}
