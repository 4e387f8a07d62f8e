package app.charts

/**
 * Loads one of the summary datasets of [ChartCachingRepository], selected by [kind].
 */
internal class StatsFetchContinuation(
    private val kind: Int,
    private val repository: ChartCachingRepository,
) : suspend () -> Any? {
    /**
     * Any kind other than 0, 1 or 2 loads the yearly grouping.
     */
    override suspend operator fun invoke(): Any? = when (kind) {
        0 -> repository.getGridStatsUseCase.loadStatsSummary()
        1 -> repository.dataForLogMonthUseCase.groupSessionsByMonth()
        2 -> repository.dataForLogWeekUseCase.groupSessionsByWeek()
        else -> repository.dataForLogYearUseCase.groupSessionsByYear()
    }
}
