package app.help.ui

import androidx.compose.material3.s2_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.concurrency.CoroutineLauncher
import app.core.RatingPromptEligibility
import events.SingleLiveEvent
import app.jobs.ViewModelJob
import app.settings.SettingsStore
import app.sleep.async.SleepSessionRepo
import analytics2.AnalyticsTracker
import com.google.firebase.messaging.v_2
import com.dorbenor.app.analytics.AnalyticsEvents.SleepRating.SleepRated.AnalyticsSleepRatingSource
import snapshot.SnapshotIntState
import snapshot.SnapshotState

class SleepRatingViewModel(
    val sessionId: Long,
    val manual: Boolean,
    val settings: SettingsStore,
    val sleepSessionRepository: SleepSessionRepo,
    val analytics: AnalyticsTracker,
    val shouldShowInAppRating: RatingPromptEligibility,
) : ViewModel(), FreeSoundsHost {
    /**
     * Captured once at construction; it is the baseline that optedOut compares against.
     */
    val initiallyAllowed: Boolean = (settings as SettingsStore).showSleepRatingPrompt

    val ratingTracker = SingleLiveEvent()
    /**
     * Seeded from the construction-time value, not read again later.
     */
    val ratingState: v_2 = v_2(11).apply {
        (c as SnapshotState).value = initiallyAllowed
    }

    init {
        CoroutineLauncher.launch(viewModelScope, null, ViewModelJob(this, null, 12), 3)
    }

    override fun submitSleepRating() {
        val source = if (manual) {
            AnalyticsSleepRatingSource.Manual
        } else {
            AnalyticsSleepRatingSource.Auto
        }

        val rating = (ratingState.b as SnapshotIntState).intValue
        // A rating of 0 means none was chosen and is logged as null.
        val ratingValue: Int? = if (rating == 0) null else rating

        val appSettings = settings as SettingsStore
        val currentAllowed = appSettings.showSleepRatingPrompt
        // True whenever the allowed setting changed since construction, in either direction.
        val optedOut = initiallyAllowed != appSettings.showSleepRatingPrompt

        analytics.logger.log(
            "sleep_rated",
            s2_2(source, analytics, ratingValue, currentAllowed, optedOut, 4)
        )
    }
}
