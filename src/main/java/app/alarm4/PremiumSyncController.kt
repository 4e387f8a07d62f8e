package app.alarm4

import app.core.AnalyticsSettingsBundle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.scope.AppScope

class PremiumSyncController(
    val premiumRepository: PremiumStateManager,
    private val updateWhenSubscribed: AnalyticsSettingsBundle,
    dispatcher: CoroutineDispatcher) {
    private val dispatcher: CoroutineDispatcher = dispatcher
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the other work launched in
     * this scope.
     */
    private val scope = AppScope + SupervisorJob()
    private var started = false

    /** What the observer jobs hand each new purchase and active status to. */
    val premiumEvents: AnalyticsSettingsBundle get() = updateWhenSubscribed

    /** Starts collecting new purchases (job mode 0) and premium status updates (mode 1), once. */
    fun start() {
        if (started) return
        started = true
        scope.launch(dispatcher) { PremiumObserverJob(this@PremiumSyncController, 0).run() }
        scope.launch(dispatcher) { PremiumObserverJob(this@PremiumSyncController, 1).run() }
    }
}
