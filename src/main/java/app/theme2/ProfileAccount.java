/*
 * Final KeyedEntry subclass with one shared INSTANCE built from "settings_account" and 10; all
 * instances are interchangeable as set members or map keys because equality and hashing ignore
 * constructor arguments.
 */
package app.theme2;

import base.KeyedEntry;

public final class ProfileAccount extends KeyedEntry {
    public static final ProfileAccount INSTANCE = new ProfileAccount("settings_account", 10);

    public ProfileAccount(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileAccount)) {
            // Null and other classes return false here.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 352454470;
    }

    @Override
    public String toString() {
        return "ProfileAccount";
    }
}
