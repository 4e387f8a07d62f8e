/*
 * Final KeyedEntry subclass exposing a shared INSTANCE built from "custom_sleep_notes" and 10,
 * with equality by class, a constant hash code, and toString fixed to the class name.
 */
package app.theme2;

import base.KeyedEntry;

public final class RenleFen extends KeyedEntry {
    public static final RenleFen INSTANCE = new RenleFen("custom_sleep_notes", 10);

    public RenleFen(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    /**
     * All RenleFen instances are equal regardless of constructor arguments, matching the fixed
     * hash code.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument or any other type fails here and compares unequal.
        if (!(obj instanceof RenleFen)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -645620180;
    }

    @Override
    public String toString() {
        return "RenleFen";
    }
}
