package app.session3

import app.alarm4.AuthStateHolder
import app.analytics2.AnalyticsLogger
import app.concurrency.CoroutineLauncher
import kotlinx.coroutines.launch

class SessionController(
    authenticationStatusRepository: AuthStateHolder,
    firebaseAnalyticsLogger: AnalyticsLogger
) {
    val analytics = firebaseAnalyticsLogger
    val scope = CoroutineLauncher.createScope(
        CoroutineLauncher.defaultContext()
    )
    /**
     * Stage 1 selects Dispatcher code 7: the signed-in user's uid, null while signed out. Nothing is
     * collected until [start].
     */
    val collector = ScopedCollector(authenticationStatusRepository.authStatusFlow, 1)

    /** From the start on, each signed-in uid is the analytics user id, so events carry the user. */
    fun start() = scope.launch {
        collector.collect { analytics.setUserId(it as String?) }
    }
}
