/*
 * Caches the left and right title and image views of one two-item row and records the row it last
 * showed. bindItem fills one half, and RecommendItemClickListener reads position back to find the
 * clicked item.
 */
package cn.zalvovo.cate.falconnectcate.recommend.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;
import cn.zalvovo.cate.falconnectcate.ui.ImageLoader;

class RecommendViewHolder {

    final RecommendListAdapter adapter;

    RecommendViewHolder(RecommendListAdapter adapter, View view) {
        this.adapter = adapter;
        leftContainer = view.findViewById(R.id.view_left);
        rightContainer = view.findViewById(R.id.view_right);

        leftImage = (ImageView) view.findViewById(R.id.imageView_left);
        leftTitle = (TextView) view.findViewById(R.id.tv_case_name_left);

        rightImage = (ImageView) view.findViewById(R.id.imageView_right);
        rightTitle = (TextView) view.findViewById(R.id.tv_case_name_right);
    }



    View leftContainer;
    View rightContainer;
    ImageView leftImage;
    TextView leftTitle;
    ImageView rightImage;
    TextView rightTitle;

    int position;



    //Methods

    final void bindItem(Context context, int position,
                        View container, TextView tv, ImageView img, RecommendBean recommend) {
        // Both halves store the same row number, so the second call leaves it unchanged.
        this.position = position;

        // A null bean skips this half and leaves its views as they are.
        if (recommend != null) { // 为去除后面的条目

            tv.setText(recommend.name);

            // displayUnscaled is used here, while the banner uses display.
            ImageLoader.getInstance().displayUnscaled(recommend.icon, img);

        }


    }
}
