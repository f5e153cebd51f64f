/*
 * Singleton front for image display. Each public method fixes the user-icon, scale and
 * default-image flags and posts an ImageLoadTask to the view, so the work runs later on the UI
 * thread.
 */
package cn.zalvovo.cate.falconnectcate.ui;

import android.widget.ImageView;

public class ImageLoader {
    public void display(String loadUrl, ImageView imgLoad) {
        this.load(loadUrl, imgLoad, false, true,true);
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    private ImageLoader() {

    }

    /**
     * Argument order here differs from ImageLoadTask's constructor. The booleans are passed by
     * position, so check each one when changing either signature.
     */
    private void load(String loadUrl, ImageView imgLoad,boolean isUserIcon,boolean useScale,boolean isDisplayDefault) {

        imgLoad.post(new ImageLoadTask(this, imgLoad, useScale, loadUrl,isDisplayDefault,isUserIcon));
    }

    public void displayWithoutDefault(String loadUrl, ImageView imgLoad) {
       this.load(loadUrl,imgLoad,true,false,false);
    }

    public void displayUnscaled(String loadUrl, ImageView imgLoad) {
        this.load(loadUrl,imgLoad,false,false,true);
    }

    private static ImageLoader instance = new ImageLoader();

}
