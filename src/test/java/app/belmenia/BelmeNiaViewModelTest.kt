package app.belmenia

import android.Manifest
import com.motionscape.belmenia.BelmeniaStyle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The style chooser from the app's Koin: without the mic a choice waits behind the permission ask, with it the style is shown. */
@RunWith(RobolectricTestRunner::class)
class BelmeNiaViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aStyleIsShownOnlyWithTheAudioPermission() {
        val model = GlobalContext.get().get<BelmeNiaViewModel>()
        model.selectStyle(BelmeniaStyle.RIPPLE)
        assertEquals(FeatureAlertEvent, model.requests.value)
        assertEquals(BelmeNia(BelmeniaStyle.RIPPLE), model.pendingStyle)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        model.selectStyle(BelmeniaStyle.MANDALA)
        assertEquals(BelmeNia(BelmeniaStyle.MANDALA), model.requests.value)
    }
}
