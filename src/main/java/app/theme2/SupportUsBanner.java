/*
 * Final KeyedEntry subclass with a shared INSTANCE made from "support_us_banner" and 10; equality
 * ignores constructor arguments, so two separately built instances still match.
 */
package app.theme2;

import base.KeyedEntry;

public final class SupportUsBanner extends KeyedEntry {
    public static final SupportUsBanner INSTANCE = new SupportUsBanner("support_us_banner", 10);

    public SupportUsBanner(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportUsBanner)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is constant, so it agrees with the class-only equals.
        return -1814552169;
    }

    @Override
    public String toString() {
        return "SupportUsBanner";
    }
}
