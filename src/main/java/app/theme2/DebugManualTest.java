/*
 * Final KeyedEntry subclass offering a shared INSTANCE made from "debug_manual_test" and 10; any
 * instance equals any other, and toString returns the class name rather than any argument.
 */
package app.theme2;

import base.KeyedEntry;

public final class DebugManualTest extends KeyedEntry {
    public static final DebugManualTest INSTANCE = new DebugManualTest("debug_manual_test", 10);

    public DebugManualTest(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DebugManualTest)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The value is fixed, in line with the class-only equality above.
        return 450241897;
    }

    @Override
    public String toString() {
        return "DebugManualTest";
    }
}
