package app.alarm4

import app.core.AnalyticsSettingsBundle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus
import app.scope.AppScope

class PremiumSyncController(
    private val premiumRepository: PremiumStateManager,
    private val updateWhenSubscribed: AnalyticsSettingsBundle,
    dispatcher: CoroutineDispatcher) {
    private val dispatcher: CoroutineDispatcher = dispatcher
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the other work launched in
     * this scope.
     */
    private val scope = AppScope + SupervisorJob()
    private var started = false
}
