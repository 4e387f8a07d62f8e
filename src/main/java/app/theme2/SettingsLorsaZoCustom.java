/*
 * Final KeyedEntry subclass holding a shared INSTANCE built from "custom_sleep_aids" and 10, whose
 * hashCode is a constant and whose toString returns the class name, not the key passed to the
 * superclass.
 */
package app.theme2;

import base.KeyedEntry;

public final class SettingsLorsaZoCustom extends KeyedEntry {
    public static final SettingsLorsaZoCustom INSTANCE = new SettingsLorsaZoCustom("custom_sleep_aids", 10);

    public SettingsLorsaZoCustom(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    /**
     * All SettingsLorsaZoCustom instances are equal regardless of constructor arguments,
     * matching the fixed hash code.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument or a sibling KeyedEntry subclass fails this test and compares unequal.
        if (!(obj instanceof SettingsLorsaZoCustom)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 242503642;
    }

    @Override
    public String toString() {
        return "SettingsLorsaZoCustom";
    }
}
