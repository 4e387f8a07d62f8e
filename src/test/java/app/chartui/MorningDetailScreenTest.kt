package app.chartui

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.settings.SettingsStore
import app.weather.net.WeatherForecastClient
import app.weather.stub.LocalForecastServer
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.textColor
import testing.texts
import java.io.File

/**
 * The night screen's morning page is the morning screen, with its view model from the app's Koin: it shows the first of
 * the details picked from the downloaded file (the goal, of three), and its sleep stats button ends the night screen.
 */
@RunWith(RobolectricTestRunner::class)
class MorningDetailScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theMorningScreenShowsThePickedDetails() {
        val (activity, root) = openMorningScreen()
        val shown = texts(root)
        assertTrue(shown.toString(), "Walk at dawn" in shown && "1/3" in shown)

        val statsButton = nodes(root).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && "View sleep stats" in texts(node)
        }
        statsButton.config[SemanticsActions.OnClick].action!!.invoke()
        // The finish event goes through the night view model's IO task, then back to the main thread.
        repeat(40) {
            if (!activity.isFinishing) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertTrue(activity.isFinishing)
    }

    /**
     * With the weather forecast on, the morning screen's weather card asks for location access; once the asked access is
     * granted, it shows the forecast of the device's own location (the fused provider's stand-in, the forecast server's).
     */
    @Test
    fun theWeatherCardShowsTheForecastOnceLocationIsAllowed() {
        val server = LocalForecastServer().start()
        System.setProperty(WeatherForecastClient.BASE_URL_PROPERTY, server.baseUrl)
        GlobalContext.get().get<SettingsStore>().weatherForecastEnabled = true
        val (activity, root) = openMorningScreen()
        assertTrue(texts(root).toString(), "Partly cloudy" in texts(root) && "Allow location access" in texts(root))
        // Its button's label reads dark on the button's light fill.
        ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).getChildAt(0) as RootForTest).measureAndLayoutForTest()
        assertTrue(textColor(nodes(root).last { texts(it) == listOf("Allow location access") }).luminance() < 0.5f)

        val application = RuntimeEnvironment.getApplication()
        shadowOf(application.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.2; longitude = 16.4 })
        nodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null && "Allow location access" in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(application).grantPermissions(*shadowOf(activity).lastRequestedPermission.requestedPermissions)
        controller.pause().resume()
        awaitForecastThenStop(root, server)
        assertTrue(texts(root).toString(), "Morning" in texts(root) && "Afternoon" in texts(root) && "Evening" in texts(root))
    }

    /** With only approximate location allowed, the weather card asks nothing and shows the forecast. */
    @Test
    fun theWeatherCardShowsTheForecastWithApproximateLocationOnly() {
        val server = LocalForecastServer().start()
        System.setProperty(WeatherForecastClient.BASE_URL_PROPERTY, server.baseUrl)
        GlobalContext.get().get<SettingsStore>().weatherForecastEnabled = true
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(application.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.2; longitude = 16.4 })
        val (_, root) = openMorningScreen()
        awaitForecastThenStop(root, server)
        assertTrue(texts(root).toString(), "Morning" in texts(root) && "Afternoon" in texts(root))
    }

    /** Waits up to 5 s for the forecast's afternoon on the screen, then stops the forecast server. */
    private fun awaitForecastThenStop(root: SemanticsNode, server: LocalForecastServer) {
        repeat(100) {
            if ("Afternoon" !in texts(root)) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        server.stop()
        System.clearProperty(WeatherForecastClient.BASE_URL_PROPERTY)
    }

    private lateinit var controller: ActivityController<NightScreenActivity>

    private fun openMorningScreen(): Pair<NightScreenActivity, SemanticsNode> {
        reviveComposeMainDispatcher()
        controller = Robolectric.buildActivity(NightScreenActivity::class.java)
        // The facts wait in Storage's bucket (firebase.storage.dir, pom.xml): the morning view model downloads them.
        File(System.getProperty("firebase.storage.dir"), "factsAndWisdoms/factsAndWisdoms.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"goal":[{"id":"g1","content":"Walk at dawn"}],"fact":[{"id":"f1","content":"Owls"}],""" +
                """"wisdom":[{"id":"w1","content":"Rest","source":"Seneca"}]}"""
        )
        val activity = controller.setup().get()
        activity.viewModel.screenState.setScreen(NightScreenUiState.Screen.Morning)
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        return activity to (content.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
    }
}
