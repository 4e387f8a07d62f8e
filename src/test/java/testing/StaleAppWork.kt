package testing

import androidx.core.content.FileProvider
import app.scope.AppScope
import kotlinx.coroutines.cancelChildren
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import timber.log.Timber

/**
 * Before each test's app starts, cancels the app-wide coroutines that an earlier test's app left running (the store
 * sync, which retries for good where no store answers, among them), the log trees that it planted, the files folders
 * that FileProvider keeps and the components that androidx.startup started, so that tests don't run into each other's work.
 * Robolectric finds it through META-INF/services.
 */
class StaleAppWork : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppScope.coroutineContext.cancelChildren()
        // The log tree that an earlier test's app planted writes to that app's database.
        Timber.uprootAll()
        // FileProvider keeps the folders of the first app that asked it, by authority; each test's app has folders of its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // androidx.startup keeps the components that it started (the process lifecycle among them, bound to the app that
        // started it) for the process: each test's app that creates the startup provider starts them anew.
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Crashlytics' crash handler hands a crash on to the default handler, and without one ends the process, as a
        // crash ends an app: here the default handler prints it, as the JVM does when it has none.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("Exception in thread \"${thread.name}\" ${error.stackTraceToString()}") }
    }
}
