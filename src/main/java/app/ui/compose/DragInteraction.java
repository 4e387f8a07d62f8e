/*
 * Value object for a drag, carrying an absolute offset, a normalized offset and a target index;
 * equality, hash and text form are all built from these three fields.
 */
package app.ui.compose;

import app.chart.ChartUtils;
import app.util.HashUtils;

import com.google.protobuf.e1;

public final class DragInteraction extends Interaction {

    public final float offsetAbsolute;

    public final float offsetNormalized;

    public final int targetIndex;

    public DragInteraction(float offsetAbsolute, float offsetNormalized, int targetIndex) {
        this.offsetAbsolute = offsetAbsolute;
        this.offsetNormalized = offsetNormalized;
        this.targetIndex = targetIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof DragInteraction)) {
            return false;
        } else {
            DragInteraction interaction = (DragInteraction)other;
            // Float.compare rather than == makes NaN equal itself and keeps 0.0 apart from -0.0,
            // matching Float.hashCode so equal objects hash alike.
            if(Float.compare(this.offsetAbsolute, interaction.offsetAbsolute) != 0) {
                return false;
            } else if(Float.compare(this.offsetNormalized, interaction.offsetNormalized) != 0) {
                return false;
            } else {
                return this.targetIndex == interaction.targetIndex;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the hash of offsetAbsolute times 31, folds offsetNormalized in through a
        // helper, then adds the index hash.
        int hash = Float.hashCode(this.offsetAbsolute) * 31;
        hash = kotlin.collections.unsigned.a_2.b(hash, this.offsetNormalized, 31);
        return Integer.hashCode(this.targetIndex) + hash;
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order, each offset first passed through
        // ChartUtils.formatDecimals with 2.
        return e1.m(HashUtils.startBuilder("DragInteraction(offsetAbsolute=", ChartUtils.formatDecimals(2, this.offsetAbsolute),
                ", offsetNormalized=", ChartUtils.formatDecimals(2, this.offsetNormalized), ", targetIndex="),
                this.targetIndex, ")");
    }
}
