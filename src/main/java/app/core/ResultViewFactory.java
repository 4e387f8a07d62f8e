/*
 * Builds a SleepChartModel on demand from the stored context, source, data type and compact flag,
 * with kind choosing between a weekly chart and a yearly one. Each branch casts context to a
 * different concrete type. It then takes that object's context, dateTimeUtils and
 * personalisationRepository plus the source's sessionId.
 */
package app.core;

import app.chart2.SessionSummary;
import app.chart2.SingleSessionPeriod;
import app.chart2.SleepChartModel;
import app.ui.SpanLookup;
import com.dorbenor.app.ui.charts.model.ChartDataType;
import com.dorbenor.app.ui.charts.model.ResultPeriod;
import kotlin.jvm.functions.Function0;

public final class ResultViewFactory implements Function0 {
    public final boolean compact;
    public final SpanLookup context;
    public final ChartDataType dataType;
    /**
     * 0 selects the week branch, and every other value, including negatives, selects the year
     * branch.
     */
    public final int kind;
    public final SessionSummary source;

    public ResultViewFactory(SpanLookup context, SessionSummary source, ChartDataType dataType, boolean compact, int kind) {
        this.kind = kind;
        this.context = context;
        this.source = source;
        this.dataType = dataType;
        this.compact = compact;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 requires context to be a SleepChartDataSource and source to be a
                // SingleSessionPeriod, or these casts throw ClassCastException.
                SleepChartDataSource sleepChartDataSource = (SleepChartDataSource) this.context;
                SingleSessionPeriod singleSessionPeriod = (SingleSessionPeriod) this.source;
                return new SleepChartModel(sleepChartDataSource.context, singleSessionPeriod, this.dataType, ResultPeriod.WEEK, this.compact, sleepChartDataSource.dateTimeUtils, sleepChartDataSource.personalisationRepository, singleSessionPeriod.sessionId);
            default:
                // Here context must be a YearlyChartDataProvider, while source is used as any
                // SessionSummary without a cast.
                YearlyChartDataProvider yearlyChartDataProvider = (YearlyChartDataProvider) this.context;
                SessionSummary sessionSummary = this.source;
                return new SleepChartModel(yearlyChartDataProvider.context, sessionSummary, this.dataType, ResultPeriod.YEAR, this.compact, yearlyChartDataProvider.dateTimeUtils, yearlyChartDataProvider.personalisationRepository, sessionSummary.sessionId);
        }
    }
}
