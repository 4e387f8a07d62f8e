package app.session3

import app.alarm4.AuthStateHolder
import app.analytics2.AnalyticsLogger
import app.concurrency.CoroutineLauncher

class SessionController(
    authenticationStatusRepository: AuthStateHolder,
    firebaseAnalyticsLogger: AnalyticsLogger
) {
    val analytics = firebaseAnalyticsLogger
    val scope = CoroutineLauncher.createScope(
        CoroutineLauncher.defaultContext()
    )
    /**
     * Stage 1 selects Dispatcher code 7. Nothing is collected until collect is called on this
     * collector.
     */
    val collector = ScopedCollector(authenticationStatusRepository.authStatusFlow, 1)
}
