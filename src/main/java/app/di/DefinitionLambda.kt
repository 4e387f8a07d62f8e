/*
 * Maps an integer index to one behaviour behind a single two-argument function type, so one class
 * can serve as many dependency factories and several small lambdas. The index is fixed at
 * construction and checked on every invoke by one when. Dependency branches cast the first
 * argument to the scope, look up each collaborator by its Kotlin class and pass them to a
 * constructor, so each call returns a new object. Any index without a branch, such as 7, throws
 * IllegalArgumentException.
 */
package app.di

import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.ua_2
import androidx.compose.ui.layout.k
import app.analytics2.AnalyticsLogger
import app.alarm4.AlarmSettingsStore
import app.audio.AndroidVolumeController
import app.calendar2.LocalDateCache
import app.chart.ChartUtils
import app.core.InAppReviewRequester
import app.core.RepoHelper
import compression.AesCipher
import app.json.JsonFactory
import app.premium.AppDatabaseDaoProvider
import app.remoteconfig.RemoteConfigManager
import com.google.android.play.core.review.ReviewManager as ReviewFlowClient
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.sleep2.SleepCsvExporter
import app.date.TimeFormatter
import app.util5.AppUtils
import app.cache.reset.CacheTokenBus
import app.repository.SnoozeRepository
import app.theme3.TextStyles
import app.theme3.ThemeColorsAdapter
import app.theme3.ThemeUtils
import app.util2.SharedHelpers
import app.ui.util2.ViewUtils
import com.dorbenor.app.R
import com.dorbenor.app.model.database.AppDatabase
import com.google.firebase.messaging.h_2
import com.google.firebase.storage.FirebaseStorage
import analytics2.AnalyticsTracker
import analytics2.AppsFlyerLogger
import org.koin.core.scope.Scope as DependencyScope
import kotlin.jvm.internal.Reflection
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import androidx.compose.runtime.Composer as ComposerContext
import i1.consumeLocal
import i1.shouldRender
import i1.skipGroup
import app.coroutine.WidgetOrderRepository

/**
 * Dependency definitions and composable lambdas, selected by [index].
 */
class DefinitionLambda(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Both arguments are untyped and each branch casts only what it uses, so a wrong argument type
     * fails with ClassCastException at that cast. Only index 18 reads p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            // Indexes 0 and 1 ignore both arguments and build an object with no dependencies on
            // each call.
            0 -> {
                return RepoHelper()
            }
            1 -> {
                return RemoteConfigManager()
            }
            2 -> { val scope = p1 as DependencyScope
                // The Android context comes from the shared helper instead of a class lookup. The
                // formatter is passed to h_2 before the logger is built.
                val androidContext = SharedHelpers.resolveAndroidContext(scope)
                // Each lookup passes the class and leaves the other two arguments null. The cast
                // then requires the registered object to be of that type.
                val timeFormatter = scope.resolve(Reflection.getOrCreateKotlinClass(TimeFormatter::class.java), null, null) as TimeFormatter
                val analyticsProvider = h_2(timeFormatter)
                return AnalyticsLogger(androidContext, analyticsProvider)
            }
            3 -> { val scope = p1 as DependencyScope
                val androidContext = SharedHelpers.resolveAndroidContext(scope)
                return AppsFlyerLogger(androidContext)
            }
            4 -> { val scope = p1 as DependencyScope
                // Indexes 4 and 9 both read the same SleepSoundSource binding.
                val settingsStore = scope.resolve(Reflection.getOrCreateKotlinClass(SleepSoundSource::class.java), null, null) as SleepSoundSource
                return WidgetOrderRepository(settingsStore)
            }
            5 -> { val scope = p1 as DependencyScope
                val db = scope.resolve(Reflection.getOrCreateKotlinClass(AppDatabase::class.java), null, null) as AppDatabase
                return AppDatabaseDaoProvider(db)
            }
            6 -> { val scope = p1 as DependencyScope
                val androidContext = SharedHelpers.resolveAndroidContext(scope)
                val snoozeRepo = scope.resolve(Reflection.getOrCreateKotlinClass(SnoozeRepository::class.java), null, null) as SnoozeRepository
                val jsonFactory = scope.resolve(Reflection.getOrCreateKotlinClass(JsonFactory::class.java), null, null) as JsonFactory
                val aesCipher = scope.resolve(Reflection.getOrCreateKotlinClass(AesCipher::class.java), null, null) as AesCipher
                // Lookups run in the exporter's parameter order: context, snooze repository, JSON
                // factory, cipher.
                return SleepCsvExporter(androidContext, snoozeRepo, jsonFactory, aesCipher)
            }
            8 -> { val scope = p1 as DependencyScope
                val cacheTokenBus = scope.resolve(Reflection.getOrCreateKotlinClass(CacheTokenBus::class.java), null, null) as CacheTokenBus
                return LocalDateCache(cacheTokenBus)
            }
            9 -> { val scope = p1 as DependencyScope
                val settingsStore = scope.resolve(Reflection.getOrCreateKotlinClass(SleepSoundSource::class.java), null, null) as SleepSoundSource
                return AlarmSettingsStore(settingsStore)
            }
            10 -> { val scope = p1 as DependencyScope
                val androidContext = SharedHelpers.resolveAndroidContext(scope)
                return AndroidVolumeController(androidContext)
            }
            11 -> { val scope = p1 as DependencyScope
                val reviewClient = scope.resolve(Reflection.getOrCreateKotlinClass(ReviewFlowClient::class.java), null, null) as ReviewFlowClient
                val analyticsTracker = scope.resolve(Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null, null) as AnalyticsTracker
                return InAppReviewRequester(reviewClient, analyticsTracker)
            }
            // p2 holds bit flags. Only its low two bits are used.
            18 -> { val p1 = p1 as ComposerContext; val p2 = p2 as Int
                // The first argument is bit 0 of p2. The second is true unless the low two bits
                // equal 2. For p2 = 2 the call gets (0, false), and for p2 = 3 it gets (1, true).
                // skipGroup runs only when shouldRender returns false.
                if (!p1.shouldRender(1 and p2, (p2 and 3) != 2)) {
                    p1.skipGroup()
                }
                return Unit
            }
            25 -> {
                // The cast binds before the addition, so 4 gives 5. Int.MAX_VALUE wraps to
                // Int.MIN_VALUE.
                return p1 as Int + 1
            }
            27 -> {
                // Returns Unit and reads neither argument.
                return Unit
            }
            else -> throw IllegalArgumentException("DefinitionLambda kind $index is not built yet (DefinitionLambdaPending.kt)")
        }
    }
}
