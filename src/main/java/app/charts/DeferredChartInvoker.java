/*
 * No-argument function that builds the day items of a SleepWeek from the repository's
 * selectedSessionStore. The store is read each time invoke runs, not when the object is built.
 */
package app.charts;

import kotlin.jvm.functions.Function0;

import sleep.week.SleepWeek;

public final class DeferredChartInvoker implements Function0 {

    public final int variant;
    public final SleepWeek sleepWeek;
    public final ChartCachingRepository repository;

    /**
     * The index argument is stored as variant.
     */
    public DeferredChartInvoker(SleepWeek week, ChartCachingRepository repo, int index) {
        this.variant = index;
        this.sleepWeek = week;
        this.repository = repo;
    }

    @Override
    public final Object invoke() {
        // Case 0 and the default branch make the same call, so every variant gives the same
        // result.
        switch (variant) {
            case 0:
                return this.sleepWeek.buildDayItems(this.repository.selectedSessionStore);
            default:
                return this.sleepWeek.buildDayItems(this.repository.selectedSessionStore);
        }
    }
}
