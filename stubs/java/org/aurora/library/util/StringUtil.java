// Stand-in of the outside framework's StringUtil.
package org.aurora.library.util;

public final class StringUtil {
    private StringUtil() {}

    /** def when value is null, else value. */
    public static String valueOrDefault(String value, String def) {
        return value == null ? def : value;
    }
}
