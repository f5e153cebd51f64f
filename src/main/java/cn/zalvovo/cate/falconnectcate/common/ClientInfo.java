/*
 * Builds a request header carrying client details, all filled in by the constructor. These are a
 * network code mapped from the device's network type, the creation time in milliseconds, and the
 * location string.
 */
package cn.zalvovo.cate.falconnectcate.common;

import android.content.Context;

import org.aurora.derive.request.RequestHeader;
import org.aurora.library.json.JsonField;
import org.aurora.library.util.DeviceUtils;

public class ClientInfo extends RequestHeader {

    @JsonField(name = "os_type")
    public Integer osType = 0;
    @JsonField(name = "network")
    public Integer network;
    @JsonField(name = "time")
    public long time;
    @JsonField(name = "geo")
    public String geo;

    public ClientInfo(Context context, short cid, byte av) {
        super(cid, av);
        // Network type 2 maps to 0, type 1 maps to 1, and any other value maps to 2.
        if (DeviceUtils.getNetworkType(context) == 2) {
            network = 0;
        } else if (DeviceUtils.getNetworkType(context) == 1) {
            network = 1;
        } else {
            network = 2;
        }
        time = System.currentTimeMillis();
        geo = DeviceUtils.getLocation(context);
    }
}
