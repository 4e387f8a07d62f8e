/*
 * Builds `ThemesViewModel` by hand over a real `SettingsStore`, `ThemeProvider` and
 * `PremiumStateManager` backed by the "settings" shared preferences. It checks the theme list
 * first, then what `onResume` selects before and after the provider's theme LiveData has an
 * observer. Koin runs only for the length of the test and is stopped in `finally`.
 */
package app.themes

import android.app.Application
import android.content.Context
import androidx.lifecycle.Observer
import app.alarm4.PremiumStateManager
import app.json.JsonFactory
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.UpgradeScreenProvider
import app.settings.SettingsStore
import com.dorbenor.app.model.ColorThemeOption
import com.dorbenor.core.model.PremiumItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import theme.ThemeProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemesViewModelTest {

    /** Unpaid, every theme is listed locked; on resume the provider's theme is selected, else the first. */
    @Test
    fun unpaidThemesAreLockedAndResumeSelectsTheProvidersTheme() {
        val context = RuntimeEnvironment.getApplication()
        // The plain `Application` set in `@Config` does not start Koin, so this starts it with
        // only the context; the `finally` block stops it even when an assertion throws, so a later
        // `startKoin` does not fail because Koin is already started.
        startKoin { androidContext(context) }
        try {
            check(context)
        } finally {
            stopKoin()
        }
    }

    private fun check(context: Context) {
        val json = JsonFactory()
        val settings = SettingsStore(
            context.getSharedPreferences("settings", Context.MODE_PRIVATE),
            UpgradeScreenProvider(RemoteConfigManager(), json),
            json,
        )
        // OCEAN is stored before the provider is built, so it is the theme the provider reports
        // once it is observed.
        settings.colorTheme = ColorThemeOption.OCEAN
        val provider = ThemeProvider(context, settings)
        val model = ThemesViewModel(provider, PremiumStateManager(settings))

        var items: List<Any?> = emptyList()
        // `observeForever` keeps the LiveData active without a lifecycle; idling the main looper
        // then delivers the values it posted.
        model.selectedThemeLiveData.observeForever(Observer { items = it })
        ShadowLooper.idleMainLooper()
        assertEquals(ColorThemeOption.entries.toList(), items.map { (it as PremiumItem<*>).type })
        assertTrue(items.all { (it as PremiumItem<*>).isEnabled })

        // Nothing observes `provider.themeLiveData` yet, so `onResume` falls back to the first
        // theme, AURORA.
        model.onResume()
        assertEquals(ColorThemeOption.AURORA, model.selectedTheme.value)

        // An empty observer is enough to make the provider's LiveData load OCEAN from settings;
        // the second `onResume` then selects it.
        provider.themeLiveData.observeForever(Observer { })
        ShadowLooper.idleMainLooper()
        model.onResume()
        assertEquals(ColorThemeOption.OCEAN, model.selectedTheme.value)
    }
}
