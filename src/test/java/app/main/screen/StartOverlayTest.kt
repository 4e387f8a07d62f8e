package app.main.screen

import android.os.Looper
import androidx.startup.InitializationProvider
import app.upgrade.UpgradeBottomSheet
import com.dorbenor.app.MainActivity
import com.dorbenor.app.ui.launch.LaunchActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The manifest's startup provider starts the process lifecycle, so the main screen sees the app just started and
 * chooses its start overlay: on the first launch, a multiple of every upgrade interval, the upgrade sheet.
 */
@RunWith(RobolectricTestRunner::class)
class StartOverlayTest {

    private val activities = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun tearDown() {
        // The process lifecycle lives as long as the JVM: once the activities are gone it goes back to stopped, as a
        // process whose screens are closed does, so that the tests after this one see no start of the app.
        activities.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        stopKoin()
    }

    @Test
    fun theFirstLaunchShowsTheUpgradeSheet() {
        // Android creates the manifest's providers as the process starts; under Robolectric the test does.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        activities += Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { activities += it }.get()
        val deadline = System.currentTimeMillis() + 10_000L
        while (main.supportFragmentManager.fragments.none { it is UpgradeBottomSheet } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20L)
        }
        assertTrue(main.supportFragmentManager.fragments.any { it is UpgradeBottomSheet })
    }
}
