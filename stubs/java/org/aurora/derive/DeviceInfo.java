// Stand-in of the outside framework's DeviceInfo: the screen size of the device.
package org.aurora.derive;

import android.content.res.Resources;

public final class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    private DeviceInfo() {}

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }
}
