/*
 * Holds the platform SDK level, read once when the class loads, or null when it cannot be read.
 */
package platform;

import org.jetbrains.annotations.NotNull;

public final class AndroidSdkVersion {
    @NotNull
    public static final AndroidSdkVersion instance = new AndroidSdkVersion();
    public static final Integer sdk;

    // Reads SDK_INT reflectively; stays null off Android or when not positive.
    static {
        Integer num;
        try {
            // Reflection avoids a compile-time link to android.os.Build; on a plain JVM, forName
            // throws and the catch leaves null.
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer) {
                num = (Integer) value;
            } else {
                num = null;
            }
        } catch (Throwable ignored) {
            num = null;
        }
        sdk = (num == null || num.intValue() <= 0) ? null : num;
    }
}
