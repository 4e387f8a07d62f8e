/*
 * Holder for three Compose MutableState values. The constructor's variant picks the starting
 * values.
 */
package app.insights;

import app.sound.DefaultSound;

import androidx.compose.runtime.MutableState;

public final class InsightsArticleState {

    public final MutableState titleState;
    public final MutableState bodyState;
    public final MutableState imageState;

    /**
     * All three fields are final, so each branch must assign every one of them before it leaves
     * the constructor.
     */
    public InsightsArticleState(int variant) {
        switch (variant) {
            // Variant 1 starts with false, DefaultSound.EMPTY and an empty string.
            case 1: {
                Boolean init = false;
                this.titleState = i1.b_2.t(init);
                this.bodyState = i1.b_2.t(DefaultSound.EMPTY);
                String emptyString = "";
                this.imageState = i1.b_2.t(emptyString);
                return;
            }
            // Any variant other than 1, including 0 and negative values, starts all three states
            // as null.
            default: {
                this.titleState = i1.b_2.t(null);
                this.bodyState = i1.b_2.t(null);
                this.imageState = i1.b_2.t(null);
            }
        }
    }
}
