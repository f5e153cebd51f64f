/*
 * View holder for one grid row with three slots (left, center, right), each made of a container
 * view, an icon, a download button and a name label. SearchGridAdapter calls bind once per slot,
 * passing that slot's views and app. A non-null app makes the slot visible, loads its icon, sets
 * its name and binds the download button. A null app hides the slot, which is how a row shows
 * fewer than three apps.
 */
package cn.zalvovo.cate.falconnectcate.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.search.entity.AppInfo;
import cn.zalvovo.cate.falconnectcate.views.DownloadButton;

import cn.zalvovo.cate.falconnectcate.ui.ImageLoader;
import org.aurora.library.util.StringUtil;

class GridItemHolder {
    private int position;

    View leftView;
    ImageView leftIcon;
    DownloadButton leftDownloadButton;
    TextView leftName;

    View centerView;
    ImageView centerIcon;
    DownloadButton centerDownloadButton;
    TextView centerName;

    View rightView;
    ImageView rightIcon;
    DownloadButton rightDownloadButton;
    TextView rightName;

    GridItemHolder(View convertView) {
        leftView = convertView.findViewById(R.id.view_left);
        leftIcon = (ImageView) convertView.findViewById(R.id.imageView_left);
        leftDownloadButton = (DownloadButton) convertView
                .findViewById(R.id.btn_download_left);
        leftName = (TextView) convertView.findViewById(R.id.app_name_left);

        centerView = convertView.findViewById(R.id.view_center);
        centerIcon = (ImageView) convertView.findViewById(R.id.imageView_center);
        centerDownloadButton = (DownloadButton) convertView
                .findViewById(R.id.btn_download_center);
        centerName = (TextView) convertView.findViewById(R.id.app_name_center);

        rightView = convertView.findViewById(R.id.view_right);
        rightIcon = (ImageView) convertView.findViewById(R.id.imageView_right);
        rightDownloadButton = (DownloadButton) convertView
                .findViewById(R.id.btn_download_right);
        rightName = (TextView) convertView.findViewById(R.id.app_name_right);
    }

    final void bind(int position, View view, ImageView imageView, DownloadButton download,
                    TextView textView, AppInfo apk) {
        this.position = position;
        if (apk != null) {
            view.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().display(apk.icon, imageView);
            textView.setText(StringUtil.valueOrDefault(apk.name, ""));

            // The button is bound with the slot view's own context, because no context is passed
            // to bind.
            download.bindItem(view.getContext(), apk);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
