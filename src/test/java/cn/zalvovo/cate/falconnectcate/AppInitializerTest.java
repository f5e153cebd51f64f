/*
 * Robolectric test that calls InitRequestCallback.onSuccess directly, with no network, and records
 * which InitCallback method fires. The installed version comes from the test application's package
 * info, which outcome takes as 1. A null ResponseResult is allowed because onSuccess never reads
 * it.
 */
package cn.zalvovo.cate.falconnectcate;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.aurora.derive.update.UpdateInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    /** What the init answer (versionCode, forceUpdate) makes of installed version 1. */
    private static String outcome(int versionCode, int forceUpdate) {
        // Collects the name of every update method called, so an extra or missing call shows up in
        // the string.
        final StringBuilder calls = new StringBuilder();
        UpdateInfo info = new UpdateInfo();
        info.versionCode = versionCode;
        info.forceUpdate = forceUpdate;
        new AppInitializer.InitRequestCallback(RuntimeEnvironment.getApplication(), new InitCallback() {
            public void onForceUpdate(Context context, UpdateInfo info) { calls.append("force"); }
            public void onOptionalUpdate(Context context, UpdateInfo info) { calls.append("optional"); }
            public void onNoUpdate(Context context, UpdateInfo info) { calls.append("none"); }
            public void onInitReady() { }
        }).onSuccess(info, null);
        return calls.toString();
    }

    @Test
    public void sameOrOlderVersionIsNoUpdateEvenWhenForced() {
        // An equal version (1) and an older one (0), both with forceUpdate 1, give "none", which
        // shows that the version check comes before the force flag.
        assertEquals("none", outcome(1, 1));
        assertEquals("none", outcome(0, 1));
    }
}
