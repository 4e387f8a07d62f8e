package app.weather2

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import app.settings.SettingsStore
import com.dorbenor.app.ui.night.NightScreenActivity
import com.dorbenor.app.ui.night.NightScreenUiState
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.reviveComposeMainDispatcher
import testing.texts
import java.io.File

/**
 * With the weather forecast on, the morning screen shows the weather card, with its view model from the app's Koin:
 * without location access it asks for it.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherCardTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theMorningScreensWeatherCardAsksForLocationAccess() {
        reviveComposeMainDispatcher()
        GlobalContext.get().get<SettingsStore>().weatherForecastEnabled = true
        val controller = Robolectric.buildActivity(NightScreenActivity::class.java)
        // The morning screen picks its details from this file.
        File(controller.get().filesDir, "factsAndWisdoms.json").writeText(
            """{"goal":[{"id":"g1","content":"Walk"}],"fact":[{"id":"f1","content":"Owls"}],"wisdom":[{"id":"w1","content":"Rest","source":"Seneca"}]}"""
        )
        val activity = controller.setup().get()
        activity.viewModel.screenState.setScreen(NightScreenUiState.Screen.Morning)
        shadowOf(Looper.getMainLooper()).idle()

        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val shown = texts((content.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(shown.toString(), "Partly cloudy" in shown && "Allow location access" in shown)
    }
}
