package app.foundation;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Box's measure policy under the name that the code's inlined Box bodies call; hands on to j0.p_2. */
public final class BoxMeasurePolicyProvider {
    private BoxMeasurePolicyProvider() {
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return j0.p_2.d(alignment, propagateMinConstraints);
    }
}
