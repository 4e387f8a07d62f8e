/*
 * Final KeyedEntry subclass exposing a shared INSTANCE built from "gentle_awakening_switch" and
 * 10; all instances compare equal and share one hash code, so a newly built instance can stand in
 * for INSTANCE as a map key.
 */
package app.theme2;

import base.KeyedEntry;

public final class SettingsGentleAwakeningSwitch extends KeyedEntry {
    public static final SettingsGentleAwakeningSwitch INSTANCE = new SettingsGentleAwakeningSwitch("gentle_awakening_switch", 10);

    public SettingsGentleAwakeningSwitch(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and any other class.
        if (!(obj instanceof SettingsGentleAwakeningSwitch)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1824537419;
    }

    @Override
    public String toString() {
        return "SettingsGentleAwakeningSwitch";
    }
}
