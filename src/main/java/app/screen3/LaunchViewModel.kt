/*
 * Chooses the first screen after launch and publishes it as a navigation event. openDeepLink tries
 * the blog-link resolver first, then falls back on the night or home screen, and hands the result
 * to navigate. navigate does cleanup for every destination except the night screen, then sets
 * navigationEvent, which observers of the view model receive.
 */
package app.screen3

import android.net.Uri
import androidx.lifecycle.ViewModel
import analytics2.AnalyticsTracker
import app.alarm2.AlarmHandler
import app.alarm4.NightAudioRepo
import app.core.BlogLinkResolver
import app.core.RecordingDeps
import app.logging.AppLogger
import app.main.screen.SleepTrackingConfig
import app.settings.SleepSoundSource
import app.sleep3.SleepSessionProcessor
import events.SingleLiveEvent
import launchflow.LaunchDestination

class LaunchViewModel(
    val sleepSessionConstructor: SleepSessionProcessor,
    val settings: SleepSoundSource,
    val config: SleepTrackingConfig,
    val analytics: AnalyticsTracker,
    val alarmHandler: AlarmHandler,
    val nightAudioRepository: NightAudioRepo,
    val shouldShowNightScreen: RecordingDeps,
    val getInsightNavigationFromUri: BlogLinkResolver,
) : ViewModel() {

    /**
     * Carries each chosen screen wrapped in a LaunchDestination; set only by navigate.
     */
    val navigationEvent = SingleLiveEvent<LaunchDestination>()

    /** Opens the blog or web page that uri names, else the night screen while a night runs, else the home screen. */
    suspend fun openDeepLink(uri: Uri?) {
        // A null from the resolver, for a null or unmatched uri, selects the fallback;
        // shouldShowNightScreen is invoked as a function.
        navigate(getInsightNavigationFromUri.resolveBlogLink(uri) as Screen?
            ?: if (shouldShowNightScreen()) NightScreen.INSTANCE else HomeScreen.INSTANCE)
    }

    companion object {
        private const val TAG = "LaunchViewModel"

        /**
         * Extension on LaunchViewModel inside the companion, so it reads the instance's alarm
         * handler, audio repository and event field.
         */
        @JvmStatic
        fun LaunchViewModel.navigate(
            screen: Screen,
        ) {
            AppLogger.tag(TAG)
            AppLogger.debug("navigate:$screen")
            // Leaving for any screen but the night screen cancels pending wakeups and stops night
            // audio with release, so they do not run past the night.
            if (screen != NightScreen.INSTANCE) {
                alarmHandler.cancelPendingWakeups()
                nightAudioRepository.stopPlayback(release = true)
            }
            navigationEvent.value = LaunchDestination(screen)
        }
    }
}
