/*
 * Builds the permissions view model from the app's Koin module on a plain Application. It follows
 * the mic row through a request and a later grant. Before the grant, the row is Disabled, no "mic
 * allowed" row exists, and running the row's request action emits only a ClassificationInterest
 * event. After the grant and a resume, both the mic row and a single mic-allowed row read Enabled.
 */
package app.permission.ui

import android.Manifest
import android.app.Application
import android.os.Looper
import app.di.AppModule
import com.dorbenor.app.ui.permission.PermissionsUiState.TrackingPermissionState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionsViewModelTest {

    @Suppress("UNCHECKED_CAST")
    private fun rows(viewModel: PermissionsViewModel) = viewModel.permissionItems.first as List<PermissionItem>

    /**
     * Without the mic permission its row asks for it and no row says the mic is allowed; once granted, the row shows it
     * allowed after a resume.
     */
    @Test
    fun micRowRequestsThePermissionUntilGranted() {
        val app = RuntimeEnvironment.getApplication()
        // Koin is started inside the test, and the finally block stops it even when an assertion
        // fails.
        val koin = startKoin { androidContext(app); modules(AppModule.module) }.koin
        try {
            val viewModel = koin.get<PermissionsViewModel>()
            // Lets the view model's first load on the main looper finish before its rows are read.
            shadowOf(Looper.getMainLooper()).idle()
            val mic = rows(viewModel).filterIsInstance<MicPermissionItem>().single()
            assertEquals(TrackingPermissionState.Disabled, mic.state)
            assertEquals(emptyList<PermissionItem>(), rows(viewModel).filterIsInstance<MicAllowedItem>())
            val events = mutableListOf<UiEvent>()
            viewModel.events.observeForever { events += it }
            // Runs the mic row's request action with position 0, as a tap on the first row would,
            // and then idles so its event is delivered.
            PermissionRequestAction(viewModel, mic, 0).invoke()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf<UiEvent>(ClassificationInterest), events)

            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
            // The rows are read right after onResume with no idle in between, so the changed state
            // must be in place when that call returns.
            viewModel.onResume()
            assertEquals(TrackingPermissionState.Enabled, rows(viewModel).filterIsInstance<MicPermissionItem>().single().state)
            assertEquals(TrackingPermissionState.Enabled, rows(viewModel).filterIsInstance<MicAllowedItem>().single().state)
        } finally {
            stopKoin()
        }
    }
}
