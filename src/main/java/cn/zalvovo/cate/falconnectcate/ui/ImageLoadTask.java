/*
 * Runnable that ImageLoader posts onto the target ImageView. When it runs, it clears the old
 * bitmap and optionally sizes the view. It then starts a Universal Image Loader request with an
 * ImageLoadListener, or shows a placeholder when there is no URL.
 */
package cn.zalvovo.cate.falconnectcate.ui;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cate.ghongcarpente0326.R;


class ImageLoadTask implements Runnable {

    final boolean userHeadIcon, useScale;

    final String loadUrl;

    final ImageView imgLoad;

    final ImageLoader loader;

    final boolean isDisplayDefault;

    ImageLoadTask(ImageLoader loader, ImageView imgLoad, boolean useScale, String loadUrl, boolean isDisplayDefault, boolean isUserIcon) {
        this.loader = loader;
        this.imgLoad = imgLoad;
        this.useScale = useScale;
        this.loadUrl = loadUrl;
        this.isDisplayDefault = isDisplayDefault;
        this.userHeadIcon = isUserIcon;
    }

    @Override
    public void run() {
        imgLoad.setImageBitmap(null);
        if (useScale) {
            ViewGroup.LayoutParams param = imgLoad.getLayoutParams();
            // Height is 0.5625 (9/16) of the current width, giving a 16:9 box: a 1080-pixel width
            // yields 607.5, truncated to 607. A view not yet laid out reports width 0 and gets
            // height 0.
            param.height = (int) (imgLoad.getWidth() * 0.5625);
            imgLoad.setLayoutParams(param);
        }
        if (!TextUtils.isEmpty(loadUrl)) {

            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(loadUrl, imgLoad, new ImageLoadListener(this));
        } else {
            if (isDisplayDefault) {
                imgLoad.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imgLoad.setImageResource(userHeadIcon ? R.drawable.user_head_icon_default : R.drawable.common_image_default);
            }
        }

    }
}
