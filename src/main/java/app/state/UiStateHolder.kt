package app.state

import androidx.compose.runtime.mutableStateOf
import app.stats.model.PeriodStats
import app.stats.model.SessionStatsAggregate
import com.dorbenor.app.stats.StatsPeriod

/**
 * The snapshot states of a screen, made by [kind]. Kind 13 (the one the code creates) is the
 * lifetime statistics screen: the lifetime figures, the selected period and that period's figures,
 * each null until loaded. The fields are untyped; each user casts them to the state it expects.
 */
class UiStateHolder(kind: Int) {
    val lifetimeStatsState: Any
    val periodState: Any
    val periodStatsState: Any

    init {
        when (kind) {
            13 -> {
                lifetimeStatsState = mutableStateOf<SessionStatsAggregate?>(null)
                periodState = mutableStateOf<StatsPeriod?>(null)
                periodStatsState = mutableStateOf<PeriodStats?>(null)
            }
            else -> throw IllegalArgumentException("No branch for kind $kind")
        }
    }
}
