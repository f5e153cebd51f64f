/*
 * Holds the views of one list row, whose layout has both a recipe area and an ad area. bind asks
 * the adapter for the row type, shows one area, hides the other, and fills the shown area from the
 * bean. Ad rows also log an analytics event and get a new download listener.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;
import cn.zalvovo.cate.falconnectcate.ui.Analytics;
import cn.zalvovo.cate.falconnectcate.ui.ImageLoader;

class CateViewHolder {
    /**
     * Updated on every bind, so code holding this recycled holder sees the row it currently shows.
     */
    int position;
    final CateListAdapter adapter;
    View normalArea;
    private ImageView iconView;
    private TextView titleView;
    private TextView stepView;
    private TextView timeView;
    private TextView tasteView;
    private TextView artView;

    private View adArea;
    ImageView adIcon;
    TextView adAppName;
    TextView adDesc;
    Button adButton;

    CateViewHolder(CateListAdapter adapter,View view) {
        this.adapter = adapter;
        normalArea = view.findViewById(R.id.show_area);
        iconView = (ImageView) view.findViewById(R.id.iv_cate_icon);
        titleView = (TextView) view.findViewById(R.id.tv_cate_title);
        stepView = (TextView) view.findViewById(R.id.tv_cate_step);
        timeView = (TextView) view.findViewById(R.id.tv_cate_time);
        tasteView = (TextView) view.findViewById(R.id.tv_cate_taste);
        artView = (TextView) view.findViewById(R.id.tv_cate_art);

        adArea = view.findViewById(R.id.ad_show_area);
        adIcon = (ImageView) view.findViewById(R.id.ad_icon);
        adAppName = (TextView) view.findViewById(R.id.ad_app_name);
        adDesc = (TextView) view.findViewById(R.id.ad_desc);
        adButton = (Button) view.findViewById(R.id.ad_button);
    }

    final void bind(Context context,int pos,CateBean bean) {
        position = pos;

        // The cases 0 and 1 match the adapter's normalType and adType values.
        switch (adapter.getItemViewType(pos)) {
            case 0: // normal cate item
                // Both areas are set on every bind because a recycled row may last have shown the
                // other type.
                normalArea.setVisibility(View.VISIBLE);
                adArea.setVisibility(View.GONE);
                titleView.setText(bean.name);
                // A null step count shows a single space; a count of 5 shows as 5 followed by the
                // step suffix.
                stepView.setText(bean.stepsCount == null ? " " : bean.stepsCount+"步");
                timeView.setText(bean.duration);
                tasteView.setText(bean.taste);
                artView.setText(bean.art);
                ImageLoader.getInstance().displayUnscaled(bean.icon,iconView);
                break;
            case 1: // ad item
                // Runs on every bind of an ad row, so scrolling that row back into view logs the
                // event again.
                Analytics.onEvent(context,"美食列表","获取",bean.appName);

                normalArea.setVisibility(View.GONE);
                adArea.setVisibility(View.VISIBLE);
                adAppName.setText(bean.appName);
                adDesc.setText(bean.appDescription);
                // The listener is replaced on each bind so a recycled button downloads the bean it
                // now shows.
                adButton.setOnClickListener(new AdDownloadClickListener(this,bean));
                ImageLoader.getInstance().displayUnscaled(bean.appIconUrl,adIcon);
                break;
        }
    }
}
