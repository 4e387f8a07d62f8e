package app.di

import android.content.Context
import app.alarm2.AlarmHandler
import app.audio2.AudioPlayerPool
import app.calendar2.LocalDateCache
import app.charttest.ChartSerializationTest
import app.core.PremiumSleepAidResolver
import app.core.SessionChartDataProvider
import app.core.SessionRecordingCleaner
import app.core.SettingsHolder2
import app.core.SleepAidStatus
import app.core.SoundRecordingsCountReporter
import app.data.SleepNoteRepository
import app.date.TimeFormatter
import app.flow.RecordLoader
import app.flow.SleepSessionMapper
import app.flow.SleepSessionRepository
import app.json.JsonFactory
import app.main.screen.SleepTrackingConfig
import app.main.screen.SoundRecordings
import app.prirovel.PersonalGoalRepository
import app.playback.AudioProcessor
import app.premium.AppDatabaseDaoProvider
import app.recording3.RecordingFileStore
import app.repository.SnoozeRepository
import app.settings.SleepSoundSource
import app.sleep.async.SleepSessionRepo
import app.sleep2.SleepSessionSaver
import app.sleep3.NightTimeServiceLauncher
import app.sleep3.NightTimeServiceUseCase
import app.sleep3.SleepSessionProcessor
import app.signal.PriraLorProcessor
import analytics2.AnalyticsTracker
import analytics2.SleepStatsLogger
import com.google.firebase.firestore.FirebaseFirestore
import com.dorbenor.app.model.database.AppDatabase
import compression.AesCipher
import app.scope.AppScope
import encoding.JsonCodec
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import referrals.ReferralsRepo
import app.resources.ResourceProvider
import theme.ThemeProvider
import app.usecase.WakeUpRepository
import androidx.compose.material3.internal.a1_2
import app.billing2.BillingGateway
import referrals.UserProvider

/*
 * Branches of ModuleDefinition2 whose classes are not built yet; kept out of the build (not-built.txt); move back as they
 * compile.
 */
class ModuleDefinition2Pending(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Any kind without a branch here falls through to the else branch and throws an
     * IllegalStateException naming the kind.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when(kind) {
        // This repo needs an AudioPlayerPool registered under MediaPlayerQualifiers.nightTrackingPlayer; an
        // unqualified pool does not satisfy it. The dispatcher is read from AppScope directly, so
        // Koin cannot swap it.
        17 -> JsonCodec(jsonFactory = scope.get(JsonFactory::class, null, null))
        // The three chart providers share the session repository, goal repository, record loader
        // and time formatter. The month provider drops the session mapper, and the yearly one also
        // drops the local date cache.
        23 -> SessionChartDataProvider(
            context = scope.get(Context::class, null, null),
            sleepSessionRepository = scope.get(SleepSessionRepository::class, null, null),
            sleepSessionMapper = scope.get(SleepSessionMapper::class, null, null),
            localDateCache = scope.get(LocalDateCache::class, null, null),
            personalGoalRepository = scope.get(PersonalGoalRepository::class, null, null),
            timeFormatter = scope.get(TimeFormatter::class, null, null),
            recordLoader = scope.get(RecordLoader::class, null, null)
        )
        else -> error("Unknown ModuleDefinition2Pending kind: $kind")
    }
}
