/*
 * Final KeyedEntry subclass exposing one shared INSTANCE built from "before_you_go_prompt" and 10;
 * equality ignores constructor arguments, so any two instances match.
 */
package app.theme2;

import base.KeyedEntry;

public final class BeforeYouGoPrompt extends KeyedEntry {
    public static final BeforeYouGoPrompt INSTANCE = new BeforeYouGoPrompt("before_you_go_prompt", 10);

    public BeforeYouGoPrompt(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BeforeYouGoPrompt)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The constant hash keeps equal instances hashing alike, as the equals contract requires.
        return -1980999062;
    }

    @Override
    public String toString() {
        return "BeforeYouGoPrompt";
    }
}
