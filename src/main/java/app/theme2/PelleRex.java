/*
 * Final KeyedEntry subclass with a shared INSTANCE built from "dream_journal" and 10, plus
 * class-based equality, a constant hash code and a fixed toString.
 */
package app.theme2;

import base.KeyedEntry;

public final class PelleRex extends KeyedEntry {
    public static final PelleRex INSTANCE = new PelleRex("dream_journal", 10);

    public PelleRex(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    /**
     * All PelleRex instances are equal regardless of constructor arguments, matching the fixed
     * hash code.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Null fails instanceof, so equals(null) returns false, and because the class is final no
        // subclass can pass.
        if (!(obj instanceof PelleRex)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 948899126;
    }

    @Override
    public String toString() {
        return "PelleRex";
    }
}
