/*
 * Collects a sleep rating for one session, logs it, stores it on the session and then tells the
 * sheet to close. At construction it takes a snapshot of the rating-prompt setting and seeds the
 * rating state with it. submitSleepRating compares the setting now with that snapshot to log an
 * opt-out. Inside viewModelScope it saves any chosen rating before posting the FinishEvent, so the
 * sheet closes only after the save.
 */
package app.help.ui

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
import androidx.compose.runtime.MutableIntState as SnapshotIntState
import androidx.compose.runtime.MutableState as SnapshotState
import com.dorbenor.app.model.SleepRating
import kotlinx.coroutines.launch

class SleepRatingViewModel(
    val sessionId: Long,
    val manual: Boolean,
    val settings: SettingsStore,
    val sleepSessionRepository: SleepSessionRepo,
    val analytics: AnalyticsTracker,
    val shouldShowInAppRating: RatingPromptEligibility,
) : ViewModel(), FreeSoundsHost {
    /**
     * Read once at construction, so later changes to the setting leave it as it was;
     * submitSleepRating relies on this to detect an opt-out.
     */
    val initiallyAllowed: Boolean = (settings as SettingsStore).showSleepRatingPrompt

    /**
     * Observers get one FinishEvent per submission; its flag says whether to ask for a store
     * review.
     */
    val ratingTracker = SingleLiveEvent<FinishEvent>()
    val ratingState: v_2 = v_2(11).apply {
        (c as SnapshotState<Boolean>).value = initiallyAllowed
    }

    /** The sheet's content reads the rating state under this name. */
    @JvmField
    val uiState: v_2 = ratingState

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
        // A rating of 0 means none was chosen: the log has no "rating" key, nothing is saved and
        // no review is requested.
        val ratingValue: Int? = if (rating == 0) null else rating

        val appSettings = settings as SettingsStore
        val currentAllowed = appSettings.showSleepRatingPrompt
        // True when the allowed setting was on at construction and has since been turned off.
        val optedOut = initiallyAllowed && !appSettings.showSleepRatingPrompt

        analytics.logger.log(
            "sleep_rated",
        ) {
            putString("source", source.name)
            if (ratingValue != null) putInt("rating", ratingValue)
            putBoolean("show_prompt", currentAllowed)
            putBoolean("opted_out", optedOut)
        }
        // The chosen rating is stored on the session; the sheet then closes, asking for a store
        // review when the app's rule allows it.
        viewModelScope.launch {
            if (ratingValue != null) {
                val session = sleepSessionRepository.getSession(sessionId)
                // first throws if no SleepRating has this value, and then the coroutine ends
                // without posting a FinishEvent.
                sleepSessionRepository.saveSession(session.copy(sleepRating = SleepRating.entries.first { it.value == ratingValue }))
            }
            // Because && short-circuits, checkRatingPrompt runs only when a rating was chosen.
            ratingTracker.postValue(FinishEvent(ratingValue != null && shouldShowInAppRating.checkRatingPrompt()))
        }
    }
}
