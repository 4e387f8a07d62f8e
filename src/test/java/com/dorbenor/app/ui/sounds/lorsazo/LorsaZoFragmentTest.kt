package com.dorbenor.app.ui.sounds.lorsazo

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.settings.SettingsStore
import app.theme2.SettingsLorsaZoCustom
import app.upgrade.UpgradeBottomSheet
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sleep aids screen from the Sounds tab: its retry flips the sleep aids on or off, and a custom soundscape asks for the upgrade. */
@RunWith(RobolectricTestRunner::class)
class LorsaZoFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun retryFlipsTheSleepAidsAndCreatingASoundscapeOpensTheUpgradeSheet() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_sounds)
        host.navController.navigate(R.id.sounds_to_sleep_aids)
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as LorsaZoFragment).viewModelLazy.value
        val settings = GlobalContext.get().get<SettingsStore>()

        val enabled = settings.isLorsaZoEnabled
        viewModel.onRetry()
        assertEquals(!enabled, settings.isLorsaZoEnabled)
        assertEquals(!enabled, viewModel.uiState.initialized.value)

        viewModel.onCreateSoundscape()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("overlay") as UpgradeBottomSheet
        assertEquals(SettingsLorsaZoCustom.INSTANCE.key, sheet.getViewModel().screenOriginKey)
    }
}
