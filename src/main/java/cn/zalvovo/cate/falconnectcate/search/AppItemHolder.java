/*
 * View holder for one row of the search app list that caches the row's child views in the
 * constructor, so SearchListAdapter can rebind recycled rows without further lookups. For a
 * non-null app, bind records the position, hides the placeholder and shows the content. It then
 * loads the icon unscaled, sets the name and hands the app to the download button.
 */
package cn.zalvovo.cate.falconnectcate.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.ui.ImageLoader;
import cn.zalvovo.cate.falconnectcate.search.entity.AppInfo;
import cn.zalvovo.cate.falconnectcate.views.DownloadButton;

import org.aurora.library.util.StringUtil;

class AppItemHolder {
    private int position;

    private View placeholderView;
    private View contentView;
    private ImageView iconView;
    private TextView nameView;
    private DownloadButton downloadButton;

    AppItemHolder(View convertView) {
        placeholderView = convertView.findViewById(R.id.search_app_item);
        contentView = convertView.findViewById(R.id.search_app_item);
        iconView = (ImageView) convertView.findViewById(R.id.iv_app_icon);
        nameView = (TextView) convertView.findViewById(R.id.txt_app_name);
        downloadButton = (DownloadButton) convertView.findViewById(R.id.button_app_download);
    }

    final void bind(Context context, int position, AppInfo app) {
        this.position = position;

        // For a null app nothing is changed, so a recycled row keeps whatever it showed before.
        if (app != null) {
            placeholderView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayUnscaled(app.icon, iconView);
            nameView.setText(StringUtil.valueOrDefault(app.name, ""));
            downloadButton.bindItem(context, app);
        }
    }
}
