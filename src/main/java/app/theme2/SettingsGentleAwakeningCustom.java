/*
 * Final KeyedEntry subclass with a shared INSTANCE built from "custom_gentle_awakening" and 10;
 * equals checks only the class, and hashCode returns a constant so equal instances hash the same.
 */
package app.theme2;

import base.KeyedEntry;

public final class SettingsGentleAwakeningCustom extends KeyedEntry {
    public static final SettingsGentleAwakeningCustom INSTANCE = new SettingsGentleAwakeningCustom("custom_gentle_awakening", 10);

    public SettingsGentleAwakeningCustom(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of other classes, even other KeyedEntry subclasses, are not equal.
        if (!(obj instanceof SettingsGentleAwakeningCustom)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1364922248;
    }

    @Override
    public String toString() {
        return "SettingsGentleAwakeningCustom";
    }
}
