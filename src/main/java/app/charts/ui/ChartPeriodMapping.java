package app.charts.ui;

import com.dorbenor.app.ui.charts.model.ChartDataType;
import com.dorbenor.app.ui.charts.model.ResultPeriod;

public abstract /* synthetic */ class ChartPeriodMapping {
    /**
     * Indexed by ChartDataType ordinal: SLEEP_NOTES maps to 1 and every other constant to 0.
     */
    public static final /* synthetic */ int[] $SwitchMap$com$dorbenor$app$ui$charts$model$ResultPeriod;

    /** The same mapping under the name that ChartsFragment reads. */
    public static final int[] resultPeriodSwitchMap;

    static {
        // Built but not published; only the ChartDataType mapping is stored in the field.
        int[] iArr = new int[ResultPeriod.values().length];
        // A constant missing at run time throws NoSuchFieldError; the catch leaves that slot at 0,
        // so a switch on it takes its default.
        try {
            iArr[ResultPeriod.WEEK.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ResultPeriod.MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ResultPeriod.YEAR.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        int[] iArr2 = new int[ChartDataType.values().length];
        try {
            iArr2[ChartDataType.SLEEP_NOTES.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$com$dorbenor$app$ui$charts$model$ResultPeriod = iArr2;
        resultPeriodSwitchMap = iArr2;
    }
}
