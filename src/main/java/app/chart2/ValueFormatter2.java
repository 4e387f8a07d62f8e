/*
 * Turns a Double into text through the owner ChartDataMapper's TimeFormatter. Variant 0 follows
 * the mapper's data type: a clock time for the TIME subtype and a duration for any other. Variants
 * 1, 2 and every other value always format a clock time with the same false flag.
 */
package app.chart2;

import app.date.TimeFormatter;

import com.dorbenor.app.ui.charts.model.ChartDataSubType;
import com.dorbenor.app.ui.charts.model.ChartDataType;

import kotlin.jvm.functions.Function1;

public final class ValueFormatter2 implements Function1 {
    /**
     * 0 chooses by data subtype; any other value formats a clock time.
     */
    public final int variant;
    public final ChartDataMapper owner;

    public ValueFormatter2(ChartDataMapper chartDataMapper, int variant) {
        this.variant = variant;
        this.owner = chartDataMapper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // The argument must be a Double; another type fails this cast, and null fails later at
        // doubleValue.
        Double value = (Double) obj;
        switch (variant) {
            case 0: {
                double doubleValue = value.doubleValue();
                ChartDataMapper chartDataMapper = this.owner;
                ChartDataType chartDataType = chartDataMapper.chartDataType;
                TimeFormatter timeFormatter = chartDataMapper.timeFormatter;
                // For example, a TIME subtype sends the value to formatTime and any other subtype
                // sends it to formatDuration.
                if (chartDataType.subType == ChartDataSubType.TIME) {
                    return timeFormatter.formatTime(doubleValue, false);
                }
                return timeFormatter.formatDuration(doubleValue);
            }
            case 1: {
                double doubleValue = value.doubleValue();
                return this.owner.timeFormatter.formatTime(doubleValue, false);
            }
            case 2: {
                double doubleValue = value.doubleValue();
                return this.owner.timeFormatter.formatTime(doubleValue, false);
            }
            default: {
                double doubleValue = value.doubleValue();
                return this.owner.timeFormatter.formatTime(doubleValue, false);
            }
        }
    }
}
