package testing

import app.scope.AppScope
import kotlinx.coroutines.cancelChildren
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each test's app starts, cancels the app-wide coroutines that an earlier test's app left running (the store
 * sync, which retries for good where no store answers, among them), so that tests don't run into each other's work.
 * Robolectric finds it through META-INF/services.
 */
class StaleAppWork : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppScope.coroutineContext.cancelChildren()
    }
}
