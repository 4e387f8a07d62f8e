/*
 * Final KeyedEntry subclass with a shared INSTANCE built from "app_launch" and 10; every instance
 * equals every other and shares one fixed hash code.
 */
package app.theme2;

import base.KeyedEntry;

public final class AppLaunch extends KeyedEntry {
    public static final AppLaunch INSTANCE = new AppLaunch("app_launch", 10);

    public AppLaunch(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Since the class is final, only this exact class passes here, and null fails the test.
        if (!(obj instanceof AppLaunch)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1412621554;
    }

    @Override
    public String toString() {
        return "AppLaunch";
    }
}
