/*
 * AppInitializer picks exactly one of the three update methods by comparing versions and then
 * forceUpdate, and passes each the context and the server's UpdateInfo.
 */
package cn.zalvovo.cate.falconnectcate;

import android.content.Context;

import org.aurora.derive.update.UpdateInfo;

/**
 * Result of the init task: one of the three update outcomes, then onInitReady in every case.
 */
public interface InitCallback {
    public void onForceUpdate(Context context, UpdateInfo info);

    public void onOptionalUpdate(Context context, UpdateInfo info);

    public void onNoUpdate(Context context, UpdateInfo info);

    public void onInitReady();
}
