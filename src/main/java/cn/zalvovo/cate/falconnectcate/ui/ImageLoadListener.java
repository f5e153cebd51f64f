/*
 * Relays Universal Image Loader events for one ImageLoadTask onto its ImageView. When
 * isDisplayDefault is set it shows a placeholder while loading and on failure, and on success it
 * shows the downloaded bitmap center-cropped. userHeadIcon picks between the user-head and the
 * common placeholder.
 */
package cn.zalvovo.cate.falconnectcate.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cn.cate.ghongcarpente0326.R;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {

    final ImageLoadTask task;

    ImageLoadListener(ImageLoadTask task) {
        this.task = task;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        if (task.isDisplayDefault) {
            task.imgLoad.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            task.imgLoad.setImageResource(task.userHeadIcon ? R.drawable.user_head_icon_default : R.drawable.common_image_default);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        task.imgLoad.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Clearing the drawable first drops the placeholder before the bitmap is set; on
        // completion the bitmap is shown whatever isDisplayDefault says.
        task.imgLoad.setImageDrawable(null);
        task.imgLoad.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // The scale type is left as onLoadingStarted set it, which is CENTER_INSIDE when that
        // method ran.
        if (task.isDisplayDefault) {
            task.imgLoad.setImageResource(task.userHeadIcon ? R.drawable.user_head_icon_default : R.drawable.common_image_default);
        }
    }
}
