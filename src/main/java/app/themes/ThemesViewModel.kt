/*
 * Supplies the themes screen with the full theme list, each theme wrapped with a flag taken from
 * premium state, and with the current theme, which is read again on each resume.
 */
package app.themes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.flow2.Lifecycle as ResumePauseListener
import com.dorbenor.core.model.PremiumItem as OptionItem
import app.events.RenleFenEvent
import app.alarm4.PremiumStateManager
import com.dorbenor.app.model.ColorThemeOption
import events.SingleLiveEvent
import kotlinx.coroutines.flow.map
import theme.ThemeProvider

class ThemesViewModel(
    val colorThemeManager: ThemeProvider,
    premiumRepository: PremiumStateManager
) : ViewModel(), ResumePauseListener {
    /**
     * Emits the list of all ColorThemeOption values again whenever premiumFlow emits, and the flag
     * passed is true only when the user is not premium.
     */
    val selectedThemeLiveData = premiumRepository.premiumFlow
        .map { isPremium -> ColorThemeOption.values().map { OptionItem(it, !isPremium) } }
        .asLiveData()

    val mutableSelectedTheme = MutableLiveData<ColorThemeOption>()
    val selectedTheme: LiveData<ColorThemeOption> = mutableSelectedTheme
    val navigationEvents = SingleLiveEvent<RenleFenEvent>()

    override fun onResume() {
        // Falls back to the first enum value while the provider holds no theme yet.
        mutableSelectedTheme.value = colorThemeManager.themeLiveData.value ?: ColorThemeOption.values()[0]
    }

    override fun onPause() {
    }

}
