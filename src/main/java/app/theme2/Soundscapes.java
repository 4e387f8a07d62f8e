/*
 * Final KeyedEntry subclass whose shared INSTANCE passes "custom_soundscapes" and 10 to the
 * superclass; all instances are equal and hash to one constant.
 */
package app.theme2;

import base.KeyedEntry;

public final class Soundscapes extends KeyedEntry {
    public static final Soundscapes INSTANCE = new Soundscapes("custom_soundscapes", 10);

    public Soundscapes(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and any other type compare unequal.
        if (!(obj instanceof Soundscapes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -490475142;
    }

    @Override
    public String toString() {
        return "Soundscapes";
    }
}
