package app.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.alarm4.DreamEntryRepository
import app.alarm4.NightViewModel
import app.alarm4.PremiumStateManager
import app.alarm4.SoundCountRepo
import app.alarm5.AlarmLabelFormatter
import app.alarm5.FormattingResources
import app.audio.AudioEngine
import app.audio.SignalGenerator
import app.audio.meter.ToneController
import app.audio2.AudioPlayerPool
import app.bedtime.reminder.ReminderEditorViewModel
import app.concurrency.CoroutineLauncher
import app.core.BedtimeReminderScheduler
import app.core.YearlyTrialProductLookup
import app.date.TimeFormatter
import app.flow2.SleepController
import app.lambda2.SoundscapeMixerViewModel
import app.messages.MessageDispatcher
import app.remoteconfig.UpgradeScreenProvider
import app.settings.SleepSoundSource
import app.sleep.soundcheck.SoundCheckViewModel
import app.sleep3.NightTimeServiceLauncher
import app.speech.VoiceRecognizer
import app.speech2.SpeechGoalViewModel
import app.speech2.Span
import analytics2.AnalyticsTracker
import calibration.CalibrationViewModel
import device.PermissionChecker
import playback.SoundPlayer
import app.scope.AppScope
import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.parameter.ParametersHolder as Parameters
import app.analytics.NotificationPermissionHelper
import org.koin.core.error.ClosedScopeException
import org.koin.core.error.MissingScopeValueException
import org.koin.core.error.NoDefinitionFoundException

/*
 * Branches of DefinitionFactory2 whose classes are not built yet; kept out of the build (not-built.txt); move back as they
 * compile.
 */
class DefinitionFactory2Pending(
    private val index: Int
) : Function2<DependencyScope, Parameters, Any?> {
    /**
     * Resolves every dependency from scope on each call. Values passed by the caller come only
     * through parameters, read by position with component1, so the caller must put a value of the
     * expected type first.
     */
    override fun invoke(
        scope: DependencyScope,
        parameters: Parameters
    ): Any? = when (index) {
        17 -> {
            // The Span must be supplied by the caller as the first parameter.
            val span = parameters.component1<Span>()
            SpeechGoalViewModel(
                span,
                scope.get(VoiceRecognizer::class, null, null),
                scope.get(PermissionChecker::class, null, null),
                scope.get(PremiumStateManager::class, null, null),
                scope.get(DreamEntryRepository::class, null, null),
                scope.get(AnalyticsTracker::class, null, null),
                scope.get(SleepSoundSource::class, null, null)
            )
        }
    }
}
