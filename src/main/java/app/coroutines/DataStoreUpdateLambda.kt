package app.coroutines

import app.charts.ChartCachingRepository
import sleep.week.SleepWeek
import com.dorbenor.app.ui.charts.model.ChartDataType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class DataStoreUpdateLambda(
    val caseId: Int,
    val value: Any?,
    val first: Any?,
    val second: Any?,
    val block: Any?
) : suspend () -> Any? {
    public final override suspend operator fun invoke(): Any? = when (caseId) {
        0 -> {
            val store = first as DataStoreCore
            val context = second as CoroutineContext
            @Suppress("UNCHECKED_CAST")
            val transform = block as suspend (Any?) -> Any?
            val currentState = store.loadState(true)
            // The transform receives the value from loadState and runs in the supplied context.
            val mutatedData = withContext(context) {
                transform(currentState.value)
            }
            // The cached value must be unchanged after the transform has run
            if (currentState.value.hashCode() != currentState.hash) {
                throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
            }
            val finalValue: Any? = mutatedData
            // Saving is skipped when the result equals the current value, so an unchanged update
            // writes nothing.
            if (currentState.value != finalValue) store.save(mutatedData, true)
            // The transform result is returned whether or not a write happened.
            finalValue
        }
        else -> {
            val charts = (value as ChartCachingRepository).dataForLogWeekUseCase
            val week = first as SleepWeek
            val type = second as ChartDataType
            @Suppress("UNCHECKED_CAST")
            val sessions = (block as () -> List<*>).invoke()
            charts.loadSessionChart(week, type, sessions)
        }
    }
}
