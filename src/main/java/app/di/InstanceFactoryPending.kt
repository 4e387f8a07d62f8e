/*
 * Builds one object per call, picked by the fixed index: six indices each map to one constructor,
 * and any other index throws IllegalArgumentException naming it. In each branch the first
 * dependency is fetched by passing the result of e1.y, which is given the scope, a label string,
 * the params and the wanted Java class, as the first argument of get. Each later dependency is
 * fetched by its Kotlin class, with both other get arguments null. Nothing is stored between
 * calls, so every call constructs a new outer object around whatever the scope returns.
 */
package app.di

import account.AccountManager
import alarm.AlarmSoundProvider
import app.flow2.SleepController as AnalyticsTracker
import android.content.Context
import app.audio.AudioController
import app.audio.LevelMeter
import classification.ClassificationSettingsRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.protobuf.e1
import kotlinx.coroutines.CoroutineScope as ContextProvider
import app.core.ClipboardWriter
import app.core.PremiumSleepAidResolver
import app.core.SleepAidStatus
import app.core.SoundRecordingsCountReporter
import database.SoundEventDao
import device.BatteryMonitor
import encoding.AudioEncoder
import org.koin.core.scope.Scope as DependencyScope
import app.mailing.MailingListViewModel
import motion.MotionManager
import org.koin.core.parameter.ParametersHolder as Config
import app.playback.AudioSleepProcessor
import app.policy.SleepSettingsHolder
import app.recording.SoundClassificationManager
import app.recording.SoundFrameProcessor
import app.recording.SoundProcessor
import app.charts.SoundRecordingRepository
import app.alarm4.AuthStateHolder
import app.alarm4.MailingListRepository
import app.alarm4.SoundCountRepo
import app.resources.ResourceProvider
import app.settings.SleepSoundSource
import shared.AppContextHelper
import analytics2.AnalyticsTracker as SleepSessionRepo
import app.alarm4.SleepAidAudioController
import app.sleep.async.SleepSessionRepo as SleepTracker
import app.analytics2.AnalyticsLogger as UserRepository

/*
 * Branches of InstanceFactory whose classes are not built yet; kept out of the build (not-built.txt); move back as they
 * compile.
 */
class InstanceFactoryPending(@JvmField val index: Int) : Function2<Any, Any, Any> {
    /**
     * Each branch casts scope to DependencyScope and params to Config first, so a wrong argument
     * type throws ClassCastException before any lookup runs.
     */
    override fun invoke(scope: Any, params: Any): Any =
        when (index) {
            // Index 7 pairs a BatteryMonitor with a SoundCountRepo. Indices 7, 8 and 13 pass the
            // "$this$factory" label to e1.y, while 17, 21 and 24 pass "$this$single".
            7 -> {
                val dependencyScope = scope as DependencyScope
                // The value returned by get is cast without a check, so a binding of another type
                // throws ClassCastException here rather than inside the reporter.
                val batteryMonitor = dependencyScope.get(e1.y(dependencyScope, "\$this\$factory", params as Config, "it", BatteryMonitor::class.java), null, null) as BatteryMonitor
                val soundCountRepo = dependencyScope.get(SoundCountRepo::class, null, null) as SoundCountRepo
                SoundRecordingsCountReporter(batteryMonitor, soundCountRepo)
            }
            8 -> {
                val dependencyScope = scope as DependencyScope
                val mailingListRepository = dependencyScope.get(e1.y(dependencyScope, "\$this\$factory", params as Config, "it", MailingListRepository::class.java), null, null) as MailingListRepository
                MailingListViewModel(mailingListRepository)
            }
            13 -> {
                val dependencyScope = scope as DependencyScope
                // ContextProvider is an import alias for the kotlinx.coroutines CoroutineScope, so
                // this lookup asks for a CoroutineScope and AppContextHelper receives it.
                val contextProvider = dependencyScope.get(e1.y(dependencyScope, "\$this\$factory", params as Config, "it", ContextProvider::class.java), null, null) as ContextProvider
                AppContextHelper(contextProvider)
            }
            17 -> {
                val dependencyScope = scope as DependencyScope
                val soundClassificationManager = dependencyScope.get(e1.y(dependencyScope, "\$this\$single", params as Config, "it", SoundClassificationManager::class.java), null, null) as SoundClassificationManager
                // Branch 24 builds an AlarmSoundProvider, the type looked up here, from a
                // ResourceProvider and the Context.
                val alarmSoundProvider = dependencyScope.get(AlarmSoundProvider::class, null, null) as AlarmSoundProvider
                val resourceProvider = dependencyScope.get(ResourceProvider::class, null, null) as ResourceProvider
                val sleepSoundSource = dependencyScope.get(SleepSoundSource::class, null, null) as SleepSoundSource
                ClassificationSettingsRepository(soundClassificationManager, alarmSoundProvider, resourceProvider, sleepSoundSource)
            }
            21 -> {
                val dependencyScope = scope as DependencyScope
                // AccountManager needs the AuthStateHolder built in branch 20, which wraps
                // FirebaseAuth.
                val authStateHolder = dependencyScope.get(e1.y(dependencyScope, "\$this\$single", params as Config, "it", AuthStateHolder::class.java), null, null) as AuthStateHolder
                // UserRepository is an import alias for app.analytics2.AnalyticsLogger, so the
                // scope needs an AnalyticsLogger binding for this lookup.
                val userRepository = dependencyScope.get(UserRepository::class, null, null) as UserRepository
                AccountManager(authStateHolder, userRepository)
            }
            24 -> {
                val dependencyScope = scope as DependencyScope
                val resourceProvider = dependencyScope.get(e1.y(dependencyScope, "\$this\$single", params as Config, "it", ResourceProvider::class.java), null, null) as ResourceProvider
                // Context is taken from the scope by class like any other dependency, not from a
                // platform call.
                val context = dependencyScope.get(Context::class, null, null) as Context
                // Each call returns a new AlarmSoundProvider built on the ResourceProvider and
                // Context that the scope hands back at that moment.
                AlarmSoundProvider(resourceProvider, context)
            }
            else -> throw IllegalArgumentException("Unknown index: $index")
        }
}
