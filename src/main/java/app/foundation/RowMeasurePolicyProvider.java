package app.foundation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Row's measure policy under the name that the code's inlined Row bodies call; hands on to j0.g1_2. */
public final class RowMeasurePolicyProvider {
    private RowMeasurePolicyProvider() {
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            Composer composer, int changed) {
        return j0.g1_2.a(arrangement, alignment, composer, changed);
    }
}
