/*
 * Builds a vertical column of image views, either from attachments or from a semicolon-separated
 * URL string. Each view is sized from the attachment's dimensions or the screen width, and its
 * image is loaded through ImageLoader. Every setup method clears the existing children first, so
 * calling one again replaces the column rather than adding to it. The list-based methods share one
 * AttachmentClickListener across all views and tag each view with its list index. The listener
 * passes that index to the callback set by setOnAttachmentClickListener.
 */
package cn.zalvovo.cate.falconnectcate.views.attachment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zalvovo.cate.falconnectcate.common.Attachment;
import cn.zalvovo.cate.falconnectcate.ui.ImageLoader;

import java.util.List;

import org.aurora.derive.DeviceInfo;
import org.aurora.library.util.DensityUtil;

/**
 * Shows image attachments as a vertical list of image views.
 */
public class ImageAttachmentView extends LinearLayout {
    /**
     * Computed once, when the class loads, from the screen width; a width of 1080 gives 918.
     */
    private static final int maxImageWidth = (int) (DeviceInfo.getInstance().screenWidth * 0.85);
    /**
     * Package-private so that AttachmentClickListener can read it.
     */
    OnAttachmentClickListener clickListener;

    public ImageAttachmentView(Context context) {
        super(context);
    }

    public ImageAttachmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Caps the width at maxImageWidth and scales the height by the same factor, keeping the aspect
     * ratio. With a cap of 918, a 1200x800 image becomes 918x612, while 500x300 stays as it is.
     */
    private ImageView createImageView(Integer width, Integer height){
        ImageView v = new ImageView(this.getContext());
        int viewWidth = width > maxImageWidth ? maxImageWidth : width;
        int viewHeight = width > maxImageWidth ? (maxImageWidth * height) / width : height;
        LayoutParams p = new LayoutParams(viewWidth, viewHeight);
        v.setLayoutParams(p);
        // p is the same object already set on the view, so setting the margin after
        // setLayoutParams still takes effect.
        p.bottomMargin = DensityUtil.dip2px(this.getContext(), 8.0F);
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        return v;
    }

    private View.OnClickListener createClickListener(List<Attachment> list) {
        return new AttachmentClickListener(this, list);
    }

    public void setOnAttachmentClickListener(OnAttachmentClickListener clickListener){
        this.clickListener = clickListener;
    }

    public void setup(List<Attachment> list){
        this.removeAllViews();
        // One listener serves every view, and the tag set below tells the clicked views apart.
        OnClickListener clickListener = this.createClickListener(list);
        if(null != list && !list.isEmpty()){
            for(int i=0;i<list.size();i++){
                Integer width = list.get(i).getWidth(this.getContext());
                Integer height = list.get(i).getHeight(this.getContext());
                ImageView v = this.createImageView(width, height);
                v.setOnClickListener(clickListener);
                // AttachmentClickListener casts this tag to Integer, so it must stay an Integer
                // index into list.
                v.setTag(i);
                ImageLoader.getInstance().displayUnscaled(list.get(i).url, v);
                addView(v);
            }
        }
    }

    public void setupFullWidth(List<Attachment> list) {
        this.removeAllViews();
        OnClickListener clickListener = this.createClickListener(list);
        if(null != list && !list.isEmpty()){
            for(int i=0;i<list.size();i++){
                Integer width = list.get(i).getWidth(this.getContext());
                Integer height = list.get(i).getHeight(this.getContext());
                // The width fills 99% of the screen, and the height is scaled with integer math,
                // multiplying before dividing. A screen width of 1080 gives 1069, and an 800x600
                // image then gets height 801.
                int viewWidth = (int) (DeviceInfo.getInstance().screenWidth * 0.99);
                int viewHeight = (viewWidth * height) / width;
                LayoutParams p = new LayoutParams(viewWidth, viewHeight);
                ImageView v = new ImageView(this.getContext());
                v.setLayoutParams(p);
                p.bottomMargin = DensityUtil.dip2px(this.getContext(), 8.0F);
                v.setScaleType(ImageView.ScaleType.FIT_XY);
                v.setOnClickListener(clickListener);
                v.setTag(i);
                ImageLoader.getInstance().displayUnscaled(list.get(i).url, v);
                addView(v);
            }
        }
    }

    public void setupInfoFullWidth(String infoUrls) {
        this.removeAllViews();
        if(null != infoUrls && !infoUrls.isEmpty()){
            // String.split drops trailing empty entries, so a string ending in ";" adds no extra
            // view.
            String[] split = infoUrls.split(";");
            for(int i=0;i<split.length;i++){
                int viewWidth = (int) (DeviceInfo.getInstance().screenWidth * 0.99);
                // The height wraps the loaded image instead of being computed from attachment
                // dimensions.
                LayoutParams p = new LayoutParams(viewWidth, LayoutParams.WRAP_CONTENT);
                ImageView v = new ImageView(this.getContext());
                v.setLayoutParams(p);
                p.bottomMargin = DensityUtil.dip2px(this.getContext(), 8.0F);
                v.setScaleType(ImageView.ScaleType.FIT_XY);
                v.setTag(i);
                ImageLoader.getInstance().display(split[i], v);
                addView(v);
            }
        }
    }

    /**
     * Same layout as the string variant, but the URLs come from the attachments and the shared
     * click listener is attached.
     */
    public void setupInfoFullWidth(List<Attachment> list) {
        this.removeAllViews();
        OnClickListener clickListener = this.createClickListener(list);
        if(null != list && !list.isEmpty()){
            for(int i=0;i<list.size();i++){
                int viewWidth = (int) (DeviceInfo.getInstance().screenWidth * 0.99);
                LayoutParams p = new LayoutParams(viewWidth, LayoutParams.WRAP_CONTENT);
                ImageView v = new ImageView(this.getContext());
                v.setLayoutParams(p);
                p.bottomMargin = DensityUtil.dip2px(this.getContext(), 8.0F);
                v.setScaleType(ImageView.ScaleType.FIT_XY);
                v.setOnClickListener(clickListener);
                v.setTag(i);
                ImageLoader.getInstance().display(list.get(i).url, v);
                addView(v);
            }
        }
    }
}
