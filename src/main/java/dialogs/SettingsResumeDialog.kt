package dialogs

import com.dorbenor.app.ui.dialog.AlertButtonStyle
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import app.di.appKoin
import app.settings.SettingsStore
import app.core.SettingsHolder2

class SettingsResumeDialog : BaseAlertDialog(), KoinComponent {

    override val titleResId: Int = 2131952828
    override val closeOnOutsideTouch: Boolean = true
    override val showCheckbox: Boolean = true

    override val bodyText: String
        get() = getString(2131952724)

    /**
     * Dependencies resolve from the app-wide Koin instance.
     */
    override fun getKoin(): Koin = appKoin()

    override fun getButtons() = listOf(
        AlertButton(getString(2131952845), AlertButtonStyle.POSITIVE, SettingsResumeClickListener()),
    )

    /**
     * Clears the too-short-session warning on every resume, not only on first show, so the main
     * screen does not offer it again. The cast throws if the holder's settings are not a SettingsStore.
     */
    override fun onResume() {
        super.onResume()
        val holder = getKoin().get<SettingsHolder2>()
        with(holder) {
            (settings as SettingsStore).showSleepSessionTooShortWarning = false
        }
    }
}
