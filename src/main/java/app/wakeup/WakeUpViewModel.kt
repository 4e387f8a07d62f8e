package app.wakeup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.alarm4.AlarmHost
import app.home2.SleepAlarm

/**
 * AlarmHost members are delegated to repo, so callers reach repo through this model.
 */
class WakeUpViewModel(
    val repo: AlarmHost,
) : ViewModel(), AlarmHost by repo {

    /**
     * Seeded once from repo.currentAlarm when the view model is created.
     */
    private val uiState = MutableLiveData(UiState(repo.currentAlarm.wakeWindow))

    /** Writes the alarm settings that [update] makes from the current ones, through the repo's callback. */
    fun updateSettings(update: (SleepAlarm) -> SleepAlarm) {
        repo.setCallback(update)
    }
}
