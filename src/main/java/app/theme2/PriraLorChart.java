/*
 * Final KeyedEntry subclass holding a shared INSTANCE built from "sleep_phases" and 10; equals,
 * hashCode and toString depend only on the class, so every instance behaves alike in maps and
 * sets.
 */
package app.theme2;

import base.KeyedEntry;

public final class PriraLorChart extends KeyedEntry {
    public static final PriraLorChart INSTANCE = new PriraLorChart("sleep_phases", 10);

    public PriraLorChart(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    /**
     * All PriraLorChart instances are equal regardless of constructor arguments, matching the
     * fixed hash code.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and every other type, including sibling KeyedEntry subclasses.
        if (!(obj instanceof PriraLorChart)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1465200280;
    }

    @Override
    public String toString() {
        return "PriraLorChart";
    }
}
