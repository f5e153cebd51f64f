/*
 * Reports an asynchronous load as loaded, failed or empty, handing back the caller's object.
 */
package cn.zalvovo.cate.falconnectcate.callback;

import android.content.Context;

public interface DetailListener<T> {
    public void onLoaded(Context context, T t);

    public void onFailed(Context context, String msg, T t);

    public void onEmpty(Context context, T t);
}
