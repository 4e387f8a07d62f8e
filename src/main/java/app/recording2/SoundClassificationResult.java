/*
 * Plain holder for the classification list, selected category and range Pair that
 * SoundClassificationLoader kind 0 produces. The fields are final, and the constructor stores the
 * list without copying it.
 */
package app.recording2;

import com.caltevex.soundrecordings.SoundClassificationCategory;

import java.util.List;

import kotlin.Pair;

public final class SoundClassificationResult {
    public final List classifications;
    public final SoundClassificationCategory category;
    public final Pair range;

    public SoundClassificationResult(List classifications, SoundClassificationCategory category, Pair range) {
        this.classifications = classifications;
        this.category = category;
        this.range = range;
    }
}
