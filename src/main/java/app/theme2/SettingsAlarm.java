/*
 * Final KeyedEntry subclass whose shared INSTANCE passes "alarm_sounds_library" and 10 to the
 * superclass; every instance equals every other, so a set holds at most one.
 */
package app.theme2;

import base.KeyedEntry;

public final class SettingsAlarm extends KeyedEntry {
    public static final SettingsAlarm INSTANCE = new SettingsAlarm("alarm_sounds_library", 10);

    public SettingsAlarm(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsAlarm)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance returns this same value, as the class-only equals requires.
        return -417459028;
    }

    @Override
    public String toString() {
        return "SettingsAlarm";
    }
}
