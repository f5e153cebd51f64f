// Stand-in of the outside framework's DensityUtil: dip to pixel conversion.
package org.aurora.library.util;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {}

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
