/*
 * Final KeyedEntry subclass with a shared INSTANCE built from "originals_gentle_awakening" and 10,
 * whose equality, hashing and toString ignore the constructor arguments entirely.
 */
package app.theme2;

import base.KeyedEntry;

public final class SettingsGentleAwakeningOriginals extends KeyedEntry {
    public static final SettingsGentleAwakeningOriginals INSTANCE = new SettingsGentleAwakeningOriginals("originals_gentle_awakening", 10);

    public SettingsGentleAwakeningOriginals(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Null fails instanceof, so equals(null) returns false.
        if (!(obj instanceof SettingsGentleAwakeningOriginals)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The value is the same for every instance, so hash-based collections treat them all as
        // one key.
        return 132522315;
    }

    @Override
    public String toString() {
        return "SettingsGentleAwakeningOriginals";
    }
}
