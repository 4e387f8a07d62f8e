/*
 * Keeps the current ColorThemePalette in a state holder, seeded at construction from the
 * colorTheme in settings, which must be a SettingsStore. themeUpdates follows that setting and
 * replaces the holder's palette for each option it emits. themeLiveData exposes the same stream to
 * lifecycle observers.
 */
package theme

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dorbenor.app.model.ColorThemeOption
import theme.ThemeSource as ColorTheme
import flows.PropertyStateFlows
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.holder.ComposerUpdater
import app.holder.MutableStateHolder

class ThemeProvider(
    val context: Context,
    val settings: SleepSoundSource
) : ColorTheme {

    private val themeStateFlow: MutableStateHolder

    override val themeFlow: MutableStateHolder

    val themeUpdates: Flow<ColorThemeOption>

    val themeLiveData: LiveData<ColorThemeOption>

    init {
        val themeOptionFlow = PropertyStateFlows.observe(settings) { (it as SettingsStore).colorTheme }
        themeStateFlow = ComposerUpdater.createState(
            ColorThemePalette(context, (settings as SettingsStore).colorTheme)
        )
        themeFlow = themeStateFlow
        // onEach is lazy, so the holder is refreshed only while something collects themeUpdates,
        // such as an active observer of themeLiveData. Each collector builds its own palette for
        // each emitted option.
        themeUpdates = themeOptionFlow.onEach { themeStateFlow.value = ColorThemePalette(context, it) }
        themeLiveData = themeUpdates.asLiveData()
    }
}
