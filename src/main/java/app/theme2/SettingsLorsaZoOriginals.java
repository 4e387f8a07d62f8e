/*
 * Final KeyedEntry subclass with a shared INSTANCE built from "originals_sleep_aids" and 10;
 * equality depends only on the class, hashing returns a constant, and toString yields the class
 * name regardless of constructor arguments.
 */
package app.theme2;

import base.KeyedEntry;

public final class SettingsLorsaZoOriginals extends KeyedEntry {
    public static final SettingsLorsaZoOriginals INSTANCE = new SettingsLorsaZoOriginals("originals_sleep_aids", 10);

    public SettingsLorsaZoOriginals(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    /**
     * All SettingsLorsaZoOriginals instances are equal regardless of constructor arguments,
     * matching the fixed hash code.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, only SettingsLorsaZoOriginals passes here; null and other
        // types return false.
        if (!(obj instanceof SettingsLorsaZoOriginals)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1519769671;
    }

    @Override
    public String toString() {
        return "SettingsLorsaZoOriginals";
    }
}
