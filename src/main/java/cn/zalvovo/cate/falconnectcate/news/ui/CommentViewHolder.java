/*
 * Holds the views of one comment row, found once when the row is inflated. bind records the row
 * position, writes the comment text into the passed content view and writes the creation time into
 * the holder's own time view.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.news.entity.NewsComment;

class CommentViewHolder {

    private int position;
    final CommentListAdapter adapter;
    private View showArea;
    ImageView icon;
    TextView name;
    TextView content;
    private TextView time;

    CommentViewHolder(CommentListAdapter adapter, View view){
        this.adapter=adapter;
        showArea = view.findViewById(R.id.show_area);
        icon = (ImageView) view.findViewById(R.id.iv_comment_icon);
        name = (TextView) view.findViewById(R.id.tv_comment_name);
        content = (TextView) view.findViewById(R.id.tv_comment_content);
        time = (TextView) view.findViewById(R.id.tv_comment_time);
    }

    /**
     * tvName, tvComment and ivCommentIcon are this holder's own name, content and icon views, as
     * CommentListAdapter passes them.
     */
    final void bind(Context context, int position,  TextView tvName, TextView tvComment,
                  ImageView ivCommentIcon, NewsComment newsComment){
            // The position is refreshed on every bind because recycled rows are reused at new
            // positions.
            this.position = position;
             tvComment.setText(newsComment.content);
             time.setText(newsComment.createTime);
    }


}
