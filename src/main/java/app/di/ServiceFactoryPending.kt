package app.di

import android.app.ActivityManager
import android.content.Context
import app.alarm4.NightAlarmAudio
import app.alarm4.NightViewModel
import app.alarm4.PremiumStateManager
import app.alarm4.AuthStateHolder
import app.alarm4.PremiumSyncController
import app.audio.LevelMeter
import analytics2.AnalyticsTracker
import analytics2.SleepStatsLogger
import app.analytics2.AnalyticsLogger
import app.billing3.BillingScope
import app.core.AppInitializer
import app.core.AnonymousSignInUseCase
import app.core.ContextHolder
import app.core.CrashLogger
import app.core.LogDayDataUseCase
import app.core.NotificationChannelSetup
import app.core.OverlayDialogHelper
import app.core.PurchaseTrackingSetup
import app.core.RecordingController
import app.core.SessionCsvSharer
import app.core.SettingsHolder3
import app.core.SettingsMigration
import app.core.SleepChartLabelsBuilder
import app.core.SleepSummaryUseCase
import app.core.SoundRecordingsDependencies
import app.core.SyncHelper
import app.date.TimeFormatter
import app.billing2.BillingDataSource
import app.flow2.SleepController
import app.json.JsonFactory
import app.prirovel.PersonalGoalRepository
import app.remoteconfig.RemoteConfigManager
import app.resources.ResourceProvider
import kotlinx.coroutines.CoroutineScope as Selection
import app.session3.SessionController
import app.settings.SleepSoundSource
import app.sleep.async.SleepSessionRepo
import app.sleep2.SleepCsvExporter
import app.recording.SoundClassificationManager
import app.recording.SoundCategoryAnalyzer
import app.recording.SoundRecordingStoreService
import app.recording.SoundRecordingsConfig
import app.recording.SoundSegmentController
import app.recording.SoundSegmentBuffer
import app.recording.SoundProcessor
import app.time.format.TimeTextFormatter
import device.BatteryMonitor
import device.NotificationChannelChecker
import device.PermissionChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * Branches of ServiceFactory whose classes are not built yet; kept out of the build (not-built.txt); move back as they
 * compile.
 */
class ServiceFactoryPending(
	@JvmField val factoryIndex: Int
): Function2<Scope, ParametersHolder, Any> {
	/**
	 * Every branch resolves its dependencies from the scope each time it runs. Whether two
	 * branches share an instance depends on how each type is registered, not on this class. The
	 * result is typed Any, so a mismatch between an index and the type the caller expects only
	 * shows up when the caller casts.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): Any = when (factoryIndex) {
		0 -> {
			// Arguments are positional and must follow the constructor's order, not the order of
			// the fetches above. The same holds for every branch below.
			val layerValue = scope.get<SoundCategoryAnalyzer>()
			val sessionControllerValue = scope.get<SoundSegmentController>()
			// An unqualified Int resolves the single Int definition in the scope. Branches 1 and 2
			// ask for Int the same way, so all three receive the value from that one binding. Koin
			// throws if no Int is defined.
			val thresholdComparerValue = scope.get<Int>()
			SoundProcessor(layerValue, sessionControllerValue, thresholdComparerValue)
		}
		1 -> {
			val contextValue = scope.get<Context>()
			val soundClassificationManagerValue = scope.get<SoundClassificationManager>()
			// This is the same unqualified Int lookup as branch 0, so it yields the value from the
			// same binding.
			val intToFloatValue = scope.get<Int>()
			val soundRecordingsConfigValue = scope.get<SoundRecordingsConfig>()
			SoundCategoryAnalyzer(contextValue,soundClassificationManagerValue,intToFloatValue,
				soundRecordingsConfigValue)
		}
		2 -> {
			val storeServiceValue = scope.get<SoundRecordingStoreService>()
			val managerValue = scope.get<SoundClassificationManager>()
			val bufferValue = scope.get<SoundSegmentBuffer>()
			val sessionIdIfNeededValue = scope.get<Selection>()
			// An unqualified Long works like the Int lookups: one binding serves every request for
			// Long, and resolution fails if none is defined.
			val getValue = scope.get<Long>()
			val hoursValue = scope.get<Int>()
			// This is the same unqualified Selection lookup as the one above, so both constructor
			// slots draw on one definition.
			val deleteValue = scope.get<Selection>()
			SoundSegmentController(storeServiceValue, managerValue, bufferValue,
				sessionIdIfNeededValue, getValue, hoursValue, deleteValue)
		}
	}
}
