/*
 * Wraps a downstream FlowCollector and, on every emit, uses the fixed index to pick one rule that
 * casts the incoming value, then transforms it, filters it or forwards it. Because the index is
 * set at construction, one instance always applies the same rule to every value. Each branch emits
 * to the wrapped collector at most once per call, and filtering branches just return. A value
 * whose runtime type does not match a branch's cast throws ClassCastException out of emit. Any
 * index outside 0 to 28, negative ones included, falls to the last branch, which expects a
 * Lifecycle.Event and emits whether its target state is at least STARTED.
 */
package app.coroutines

import app.alarm4.AuthStatus
import app.alarm4.SoundLists
import androidx.compose.ui.geometry.Size
import androidx.lifecycle.Lifecycle
import app.configdata.ConfigValue as Backdrop
import app.billing2.ActivePremiumStatus
import app.billing2.ExpiredPremiumStatus
import app.billing2.PremiumStatus
import app.billing2.Product
import app.billing2.PurchaseSuccessful
import androidx.compose.material3.internal.CalendarDate as Day
import time.Clock2 as Clock
import coil.size.Dimension
import com.dorbenor.app.model.ColorThemeOption
import app.logview.InsightArticle
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.gms.tasks.Task as ReferralLookup
import com.google.firebase.firestore.QuerySnapshot as ReferralSnapshot
import app.model.ColorThemeItem
import coil.size.Size as CoilSize

/**
 * Collector that transforms or filters each value according to [index]
 * before forwarding it to [collector].
 */
class Dispatcher(val collector: FlowCollector<*>, val index: Int) : FlowCollector<Any?> {

    /** The name that the Java resume frames (FadeContinuation, ThemeContinuation...) call emit by. */
    suspend fun process(value: Any?) = emit(value)

    /**
     * The call suspends until the wrapped collector has handled the value, so a slow downstream
     * also slows the upstream flow.
     */
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                // Only a DataState yields a value. A FinalState rethrows its stored exception, and
                // a read-error or uninitialized state raises IllegalStateException, which
                // propagates out of emit.
                val data = when (val state = value as StoreState<*>) {
                    is FinalState<*> -> throw state.exception
                    is DataState<*> -> state.value
                    is ReadErrorState<*>, is UninitializedState -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
                (collector as FlowCollector<Any?>).emit(data)
            }

            // Only this exact key is forwarded, and every other string is dropped.
            1 -> if (value as String == "widgetOrders") {
                (collector as FlowCollector<String>).emit(value)
            }

            2 -> {
                // The halves are compared with equals, so only a pair whose old and new orders
                // differ passes through.
                val (oldOrder, newOrder) = value as Pair<*, *>
                if (oldOrder != newOrder) {
                    (collector as FlowCollector<Pair<*, *>>).emit(
                        value
                    )
                }
            }

            // For example, 29 emits true and 30 emits false.
            3 -> (collector as FlowCollector<Boolean>).emit((value as Int) < 30)
            // Only the second component is emitted, and it must be a Boolean or the cast fails.
            4 -> (collector as FlowCollector<Boolean>).emit(
                (value as Pair<*, *>).second as Boolean
            )

            // Snapshots that still have pending local writes are skipped.
            5 -> if (!(value as ReferralSnapshot).metadata.hasPendingWrites()) {
                (collector as FlowCollector<ReferralSnapshot>).emit(value)
            }

            // A null string is dropped instead of being emitted.
            6 -> {
                (value as String?)?.let {
                    (collector as FlowCollector<String>).emit(it)
                }
            }

            // A null status is not filtered: it emits a null uid.
            7 -> value.let { (collector as FlowCollector<Any?>).emit((value as AuthStatus?)?.uid) }
            8 -> (collector as FlowCollector<List<*>>).emit(
                (value as SoundLists).alarmSounds
            )

            9 -> (collector as FlowCollector<Any?>).emit((value as ReferralLookup<*>).result)

            // Articles are keyed by analyticsTag. If two articles share a tag, associateBy keeps
            // the later one.
            10 -> (collector as FlowCollector<Map<String, InsightArticle>>).emit(
                (value as List<InsightArticle>).associateBy { it.analyticsTag }
            )

            // For example, 75 becomes 0.75 and 150 becomes 1.5, since no clamping is applied.
            11 -> (collector as FlowCollector<Float>).emit(
                (value as Int).toFloat() / 100f
            )

            // Any other premium status is dropped.
            12 -> if (value is ActivePremiumStatus) {
                (collector as FlowCollector<ActivePremiumStatus>).emit(value)
            }

            // For example, 1 gives 2, while 5 gives -2, which is raised to 0, so the result is
            // never negative.
            13 -> (collector as FlowCollector<Long>).emit(
                (3 - (value as Long)).coerceAtLeast(0)
            )

            14 -> {
                val size = value as Size
                // Unspecified maps to ORIGINAL. A finite side is rounded, so 99.6 by 40.2 becomes
                // 100 by 40, and an infinite side becomes Undefined.
                val imageSize = when {
                    size == Size.Unspecified -> CoilSize.ORIGINAL
                    size.width >= 0.5 && size.height >= 0.5 -> CoilSize(
                        if (size.width.isFinite()) Dimension.Pixels(size.width.roundToInt()) else Dimension.Undefined,
                        if (size.height.isFinite()) Dimension.Pixels(size.height.roundToInt()) else Dimension.Undefined
                    )

                    else -> null
                }
                // A side below 0.5, or NaN, leaves the size null, and nothing is emitted.
                imageSize?.let {
                    (collector as FlowCollector<CoilSize>).emit(it)
                }
            }

            // The timestamp is read when emit runs, not when the string was produced upstream.
            15 -> (collector as FlowCollector<Pair<String, Any?>>).emit(
                value as String to Clock.now()
            )

            16 -> {
                // For example, (true, "x") gives (true, {Product("x")}), while a false flag gives
                // an empty set and ignores the string.
                val (accelActive, accelCalibrating) = value as Pair<Boolean, String>
                (collector as FlowCollector<Pair<Boolean, Set<Product>>>).emit(
                    accelActive to if (accelActive) setOf(Product(accelCalibrating)) else emptySet()
                )
            }

            17 -> if (value is PurchaseSuccessful) {
                (collector as FlowCollector<PurchaseSuccessful>).emit(value)
            }

            // This branch casts without checking, so a result other than PurchaseSuccessful
            // throws.
            18 -> value.let { (collector as FlowCollector<Any?>).emit((value as PurchaseSuccessful).newPurchase) }
            // Keys stay the same, and each value is replaced by its text.
            19 -> (collector as FlowCollector<Map<String, Any?>>).emit((value as Map<String, Backdrop>).mapValues { (_, backdropData) -> backdropData.text })
            20 -> {
                // Emits true for active or expired statuses and false for any other.
                val status = value as PremiumStatus
                (collector as FlowCollector<Boolean>).emit(
                    status is ActivePremiumStatus || status is ExpiredPremiumStatus
                )
            }

            21 -> {
                val hasPremium = value as Boolean
                (collector as FlowCollector<List<ColorThemeItem>>).emit(ColorThemeOption.entries.map {
                    ColorThemeItem(it, it.isPremium && !hasPremium, it.toString())
                })
            }

            22 -> (collector as FlowCollector<Long>).emit(
                (value as Day).utcTimeMillis
            )

            // Takes the first entry in the map's iteration order. An empty map emits null rather
            // than being filtered.
            23 -> (collector as FlowCollector<Pair<Any?, Any?>?>).emit(
                (value as Map<*, *>).entries.firstOrNull()?.let { (first, second) -> first to second }
            )

            24 -> if (value != null) {
                (collector as FlowCollector<Any>).emit(value)
            }

            // The whole pair is forwarded only when its first component is 0.
            25 -> value.takeIf { (value as Pair<Int, *>).first == 0 }
                ?.let { (collector as FlowCollector<Any?>).emit(value) }

            // True is forwarded and false is dropped.
            26 -> value.takeIf { value as Boolean }
                ?.let { (collector as FlowCollector<Any?>).emit(value) }

            27 -> value.takeIf { value as Boolean }
                ?.let { (collector as FlowCollector<Any?>).emit(value) }

            // True only for ON_RESUME, and false for every other event.
            28 -> (collector as FlowCollector<Boolean>).emit(
                (value as Lifecycle.Event) == Lifecycle.Event.ON_RESUME
            )

            else -> (collector as FlowCollector<Boolean>).emit(
                (value as Lifecycle.Event).targetState.isAtLeast(Lifecycle.State.STARTED)
            )
        }
    }
}
