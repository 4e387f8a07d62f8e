/*
 * Final KeyedEntry subclass whose shared INSTANCE is built from "gentle_awakening_button" and 10;
 * any two instances are equal whatever their arguments, and toString gives the class name rather
 * than the key.
 */
package app.theme2;

import base.KeyedEntry;

public final class SettingsGentleAwakeningOnOffButton extends KeyedEntry {
    public static final SettingsGentleAwakeningOnOffButton INSTANCE = new SettingsGentleAwakeningOnOffButton("gentle_awakening_button", 10);

    public SettingsGentleAwakeningOnOffButton(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, only this exact type passes; null is rejected.
        if (!(obj instanceof SettingsGentleAwakeningOnOffButton)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1983799467;
    }

    @Override
    public String toString() {
        return "SettingsGentleAwakeningOnOffButton";
    }
}
