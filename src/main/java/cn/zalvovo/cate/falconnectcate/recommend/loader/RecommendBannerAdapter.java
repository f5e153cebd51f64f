/*
 * Feeds RecommendBean items to the banner. Each page is a FIT_XY ImageView tagged with its bean
 * and given a click listener that forwards to the RecommendClickHandler from the constructor. An
 * item with a non-empty appDownloadUrl counts as an app item: it uses appIconUrl for its image and
 * appName plus a download suffix for its title, and it logs an analytics event each time it is
 * bound. Any other item uses icon and name.
 */
package cn.zalvovo.cate.falconnectcate.recommend.loader;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;
import cn.zalvovo.cate.falconnectcate.ui.Analytics;
import cn.zalvovo.cate.falconnectcate.ui.ImageLoader;

import org.aurora.library.views.banner.BannerAdapter;

public class RecommendBannerAdapter extends BannerAdapter<RecommendBean>{


    //Listener


    RecommendClickHandler clickListener;

    public RecommendBannerAdapter(RecommendClickHandler clickListener) {
        this.clickListener = clickListener;
    }




    //View

    private View.OnClickListener createClickListener() {
        return new BannerClickListener(this);
    }

    @Override
    public View createView(Context context) {
        ImageView img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.FIT_XY);

        return img;
    }

    @Override
    public void bindView(RecommendBean element, View v, int position) {
        ImageView img = (ImageView) v;

        img.setTag(R.id.tag, element);
        // A new BannerClickListener is created on every bind, and it reads the bean back from the
        // tag set just above.
        img.setOnClickListener(createClickListener());


        if (getItemType(position) == appType) {
            //应用统计
            Analytics.onEvent(v.getContext(), "首页轮播图", "获取", element.appName);

            if (element == null || TextUtils.isEmpty(element.appIconUrl)) {
                img.setImageResource(R.drawable.common_image_default);
            } else {
                ImageLoader.getInstance().display(element.appIconUrl, img);
            }
        } else {

            if (element == null || TextUtils.isEmpty(element.icon)) {
                img.setImageResource(R.drawable.common_image_default);
            } else {
                ImageLoader.getInstance().display(element.icon, img);
            }
        }
    }



    //Type


    final int normalType = 0;
    final int appType = 1;

    @Override
    public String getTitle(int position) {
        String text;
        if (getItemType(position) == appType) {
            text = getItem(position).appName + "(点击下载)";
        } else {
            text = getItem(position).name;
        }

        return text;
    }


    public int getItemType(int position) {
        String url = getItem(position).appDownloadUrl;
        // Null and empty URLs both count as normal items.
        return TextUtils.isEmpty(url) ? normalType : appType;
    }
}
