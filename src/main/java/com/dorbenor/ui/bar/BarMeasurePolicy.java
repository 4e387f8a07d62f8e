/*
 * Measures a list of children and returns the result together with a placement lambda. Each call
 * reads sizeState, then hands the constraints, layout direction, stored measureParams, the
 * children list and a fresh LinkedHashMap to barModifier.f. It then reads layoutState and splits
 * the packed long that f returns into two ints for f0. The mode given at construction only picks
 * the index stored in the ConstraintSetLambda, which gets the same barModifier, list and map that
 * the measurement step used.
 */
package com.dorbenor.ui.bar;

import androidx.compose.ui.layout.JavaMeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.t_2;

import androidx.compose.runtime.MutableState;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * All fields are final and set once, so one instance serves every measure call and keeps no
 * per-call state on the object itself.
 */
public final class BarMeasurePolicy extends JavaMeasurePolicy {
    public final int mode;
    /**
     * Read at the start of every measure call, before barModifier.f runs.
     */
    public final MutableState sizeState;
    /**
     * Used twice per call: for the measurement through f, and again as the first argument of
     * ConstraintSetLambda.
     */
    public final t_2 barModifier;
    /**
     * Passed to barModifier.f unchanged on every call; it is not given to the lambda.
     */
    public final ConstraintSetForInlineDsl measureParams;
    /**
     * Read after barModifier.f returns and before f0, in every mode.
     */
    public final MutableState layoutState;

    /**
     * mode is not range-checked: values 0 to 15 become the same index, and any other value,
     * negative ones included, ends up as index 16.
     */
    public BarMeasurePolicy(MutableState sizeState, t_2 barModifier, ConstraintSetForInlineDsl measureParams, MutableState layoutState, int mode) {
        this.mode = mode;
        this.sizeState = sizeState;
        this.barModifier = barModifier;
        this.measureParams = measureParams;
        this.layoutState = layoutState;
    }

    /**
     * The packed constraints long goes to barModifier.f unchanged, and the method returns whatever
     * f0 builds from measureScope, the two unpacked ints and the new ConstraintSetLambda.
     */
    @Override
    public final MeasureResult a(MeasureScope measureScope, List list, long constraints) {
        // Every mode measures the same way; only the index handed to the placement lambda differs.
        switch (mode) {
            case 0:
                // A new map is made per call, so entries from an earlier measure pass never carry
                // over. The same instance goes to both barModifier.f and the lambda, so the lambda
                // sees the map as f left it.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                sizeState.getValue();
                // The layout direction is taken from measureScope on each call rather than stored,
                // so a change of direction reaches f on the next pass.
                long size = barModifier.f(constraints, measureScope.getLayoutDirection(), measureParams, list, linkedHashMap);
                layoutState.getValue();
                // The high 32 bits of size become the first int and the low 32 bits the second;
                // for example, size 0x0000012C000000C8 gives 300 and 200. A low word of 0x80000000
                // or more comes out negative after the int cast.
                return f0(measureScope, (int) (size >> 32), (int) (size & 0xffffffffL), new ConstraintSetLambda(barModifier, list, linkedHashMap, 0));
            case 1:
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                sizeState.getValue();
                long size2 = barModifier.f(constraints, measureScope.getLayoutDirection(), measureParams, list, linkedHashMap2);
                layoutState.getValue();
                return f0(measureScope, (int) (size2 >> 32), (int) (size2 & 0xffffffffL), new ConstraintSetLambda(barModifier, list, linkedHashMap2, 1));
            case 2:
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                sizeState.getValue();
                long size3 = barModifier.f(constraints, measureScope.getLayoutDirection(), measureParams, list, linkedHashMap3);
                layoutState.getValue();
                return f0(measureScope, (int) (size3 >> 32), (int) (size3 & 0xffffffffL), new ConstraintSetLambda(barModifier, list, linkedHashMap3, 2));
            case 3:
                LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                sizeState.getValue();
                long size4 = barModifier.f(constraints, measureScope.getLayoutDirection(), measureParams, list, linkedHashMap4);
                layoutState.getValue();
                return f0(measureScope, (int) (size4 >> 32), (int) (size4 & 0xffffffffL), new ConstraintSetLambda(barModifier, list, linkedHashMap4, 3));
            case 4:
                LinkedHashMap linkedHashMap5 = new LinkedHashMap();
                sizeState.getValue();
                long size5 = barModifier.f(constraints, measureScope.getLayoutDirection(), measureParams, list, linkedHashMap5);
                layoutState.getValue();
                return f0(measureScope, (int) (size5 >> 32), (int) (size5 & 0xffffffffL), new ConstraintSetLambda(barModifier, list, linkedHashMap5, 4));
            case 5:
                LinkedHashMap linkedHashMap6 = new LinkedHashMap();
                sizeState.getValue();
                long size6 = barModifier.f(constraints, measureScope.getLayoutDirection(), measureParams, list, linkedHashMap6);
                layoutState.getValue();
                return f0(measureScope, (int) (size6 >> 32), (int) (size6 & 0xffffffffL), new ConstraintSetLambda(barModifier, list, linkedHashMap6, 5));
            case 6:
                LinkedHashMap linkedHashMap7 = new LinkedHashMap();
                sizeState.getValue();
                long size7 = barModifier.f(constraints, measureScope.getLayoutDirection(), measureParams, list, linkedHashMap7);
                layoutState.getValue();
                return f0(measureScope, (int) (size7 >> 32), (int) (size7 & 0xffffffffL), new ConstraintSetLambda(barModifier, list, linkedHashMap7, 6));
            case 7:
                LinkedHashMap linkedHashMap8 = new LinkedHashMap();
                sizeState.getValue();
                long size8 = barModifier.f(constraints, measureScope.getLayoutDirection(), measureParams, list, linkedHashMap8);
                layoutState.getValue();
                return f0(measureScope, (int) (size8 >> 32), (int) (size8 & 0xffffffffL), new ConstraintSetLambda(barModifier, list, linkedHashMap8, 7));
            case 8:
                LinkedHashMap linkedHashMap9 = new LinkedHashMap();
                sizeState.getValue();
                long size9 = barModifier.f(constraints, measureScope.getLayoutDirection(), measureParams, list, linkedHashMap9);
                layoutState.getValue();
                return f0(measureScope, (int) (size9 >> 32), (int) (size9 & 0xffffffffL), new ConstraintSetLambda(barModifier, list, linkedHashMap9, 8));
            // A change to the measurement steps has to be repeated in all seventeen arms, default
            // included, to keep the modes behaving the same.
            case 9:
                LinkedHashMap linkedHashMap10 = new LinkedHashMap();
                sizeState.getValue();
                long size10 = barModifier.f(constraints, measureScope.getLayoutDirection(), measureParams, list, linkedHashMap10);
                layoutState.getValue();
                return f0(measureScope, (int) (size10 >> 32), (int) (size10 & 0xffffffffL), new ConstraintSetLambda(barModifier, list, linkedHashMap10, 9));
            case 10:
                LinkedHashMap linkedHashMap11 = new LinkedHashMap();
                sizeState.getValue();
                long size11 = barModifier.f(constraints, measureScope.getLayoutDirection(), measureParams, list, linkedHashMap11);
                layoutState.getValue();
                return f0(measureScope, (int) (size11 >> 32), (int) (size11 & 0xffffffffL), new ConstraintSetLambda(barModifier, list, linkedHashMap11, 10));
            case 11:
                LinkedHashMap linkedHashMap12 = new LinkedHashMap();
                sizeState.getValue();
                long size12 = barModifier.f(constraints, measureScope.getLayoutDirection(), measureParams, list, linkedHashMap12);
                layoutState.getValue();
                return f0(measureScope, (int) (size12 >> 32), (int) (size12 & 0xffffffffL), new ConstraintSetLambda(barModifier, list, linkedHashMap12, 11));
            case 12:
                LinkedHashMap linkedHashMap13 = new LinkedHashMap();
                sizeState.getValue();
                long size13 = barModifier.f(constraints, measureScope.getLayoutDirection(), measureParams, list, linkedHashMap13);
                layoutState.getValue();
                return f0(measureScope, (int) (size13 >> 32), (int) (size13 & 0xffffffffL), new ConstraintSetLambda(barModifier, list, linkedHashMap13, 12));
            case 13:
                LinkedHashMap linkedHashMap14 = new LinkedHashMap();
                sizeState.getValue();
                long size14 = barModifier.f(constraints, measureScope.getLayoutDirection(), measureParams, list, linkedHashMap14);
                layoutState.getValue();
                return f0(measureScope, (int) (size14 >> 32), (int) (size14 & 0xffffffffL), new ConstraintSetLambda(barModifier, list, linkedHashMap14, 13));
            case 14:
                LinkedHashMap linkedHashMap15 = new LinkedHashMap();
                sizeState.getValue();
                long size15 = barModifier.f(constraints, measureScope.getLayoutDirection(), measureParams, list, linkedHashMap15);
                layoutState.getValue();
                return f0(measureScope, (int) (size15 >> 32), (int) (size15 & 0xffffffffL), new ConstraintSetLambda(barModifier, list, linkedHashMap15, 14));
            case 15:
                LinkedHashMap linkedHashMap16 = new LinkedHashMap();
                sizeState.getValue();
                long size16 = barModifier.f(constraints, measureScope.getLayoutDirection(), measureParams, list, linkedHashMap16);
                layoutState.getValue();
                return f0(measureScope, (int) (size16 >> 32), (int) (size16 & 0xffffffffL), new ConstraintSetLambda(barModifier, list, linkedHashMap16, 15));
            // Reached for mode 16 and for every mode outside 0 to 15, so all of those modes share
            // index 16.
            default:
                LinkedHashMap linkedHashMap17 = new LinkedHashMap();
                sizeState.getValue();
                long size17 = barModifier.f(constraints, measureScope.getLayoutDirection(), measureParams, list, linkedHashMap17);
                layoutState.getValue();
                return f0(measureScope, (int) (size17 >> 32), (int) (size17 & 0xffffffffL), new ConstraintSetLambda(barModifier, list, linkedHashMap17, 16));
        }
    }
}
