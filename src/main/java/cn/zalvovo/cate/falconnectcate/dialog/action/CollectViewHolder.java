/*
 * Caches the widgets of one saved-recipe row and fills them for a single item. The adapter creates
 * one holder per inflated row. Each bind records the current position, which the row's click
 * handler reads.
 */
package cn.zalvovo.cate.falconnectcate.dialog.action;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;
import cn.zalvovo.cate.falconnectcate.ui.ImageLoader;

class CollectViewHolder {
    private ImageView iconView;
    private TextView titleView;
    private TextView stepView;
    private TextView timeView;
    private TextView tasteView;
    private TextView artView;

    final CollectListAdapter adapter;

    /**
     * Rewritten on every bind, so after recycling it names the item the row now shows.
     */
    int position;
    View itemView;

    CollectViewHolder(CollectListAdapter adapter, View view) {
        this.adapter = adapter;
        // Clicks are attached to this inner area, not to the whole row view.
        itemView = view.findViewById(R.id.show_area);
        iconView = (ImageView) view.findViewById(R.id.iv_cate_icon);
        titleView = (TextView) view.findViewById(R.id.tv_cate_title);
        stepView = (TextView) view.findViewById(R.id.tv_cate_step);
        timeView = (TextView) view.findViewById(R.id.tv_cate_time);
        tasteView = (TextView) view.findViewById(R.id.tv_cate_taste);
        artView = (TextView) view.findViewById(R.id.tv_cate_art);
    }

    final void bind(Context context, int position, CateBean cate) {
        this.position = position;
        titleView.setText(cate.name);
        // A null step count or duration is shown as a single space. Otherwise the count gets a
        // suffix, so 5 becomes 5 followed by the step character.
        stepView.setText(cate.stepsCount == null ? " " : cate.stepsCount + "步");
        timeView.setText(cate.duration == null ? " " : cate.duration);
        tasteView.setText(cate.taste);
        artView.setText(cate.art);
        ImageLoader.getInstance().displayUnscaled(cate.icon, iconView);
    }
}
