// Branches of ChartBuildCoroutine for kinds no file creates; kept out of the build (not-built.txt).
// Only variants 1 (year) and 2 (month) are created, by ChartCachingRepository.
package app.chart.jobs

import app.sessions.SleepSession2
import deferred.b_2

class ChartBuildCoroutineUnused(private val first: Any, private val second: Any, private val variant: Int) {
    suspend operator fun invoke(): Any? {
        when (variant) {
            0 -> {
                val list_session = first as List<SleepSession2>
                // last() throws NoSuchElementException on an empty list, so this variant needs at
                // least one session.
                val longItem = list_session.last().sleepSessionId
                val demoDataLoader = second as DemoDataLoader
                // Only the last session is replaced by a demo session.
                val mapped = list_session.map { session ->
                    if (session.sleepSessionId == longItem) {
                        // The match is by id, so an earlier session with the same id is replaced
                        // too.
                        demoDataLoader.createDemoSession(session.sleepSessionId)
                    } else {
                        SleepReportBuilder.buildReport(demoDataLoader.demoChartDataGenerator, session)
                    }
                }
                return mapped
            }
            else -> {
                val state = first as b_2
                b_2.b(state)
                val value = b_2.a(state, second)
                // Both holders get the same value, so they stay in step.
                state.c.b.setValue(value)
                state.e.setValue(value)
                return Unit
            }
        }
    }
}
