/*
 * Adapts one two-argument function type to four unrelated callers, with the body chosen by kind: 2
 * handles a lifecycle event for a ProcessTicker, 15 renders the SleepTimerPreview preview, 22
 * renders DailyGoalListScreen for a fragment, and any other value handles a fragment result for a
 * SleepStarter. obj and the two arguments are cast to the types each branch expects, so a mismatch
 * throws ClassCastException. Each branch returns Unit.
 */
package app.subscription

import l3.*
import i1.*
import androidx.compose.material3.o7_2
import androidx.compose.material3.ua_2
import androidx.lifecycle.Lifecycle
import b2.m0_2
import com.dorbenor.app.R
import com.dorbenor.app.model.sound.LorsaZoDuration
import theme.Dimens
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import app.flow2.ProcessTicker
import app.sleep.ui.SleepTimerPreview
import app.theme3.AppColors
import app.theme3.AppDimens
import theme.AppTypography
import theme.ThemeLocals
import sleep.SleepStarter
import com.dorbenor.app.ui.renlefen.RenleFenContext
import com.dorbenor.app.ui.renlefen.RenleFenBottomSheet
import com.dorbenor.app.ui.placement.PlacementBottomSheet
import android.os.Bundle
import app.items.SwitchAction as FragmentCallback
import app.callbacks2.CallbackDispatcher as FragmentHandler
import com.dorbenor.app.ui.dailygoal.DailyGoalListFragment
import dailygoals.DailyGoalListScreen
import androidx.compose.runtime.Composer

/**
 * Shared two-argument callback; [kind] selects which composable, observer or listener body runs.
 */
class ComposeLambdaAdapter(val obj: Any?, val kind: Int) :
    Function2<Any?, Any?, Any?> {

    /**
     * The middle argument is dropped, so only obj and kind are kept.
     */
    constructor(obj: Any?, unusedFlags: Int, kind: Int) : this(obj, kind)

    /**
     * Only kinds 2, 15 and 22 are matched exactly, so every other kind value reaches the
     * fragment-result branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            2 -> {
                val tracker = obj as ProcessTicker
                val event = first as Lifecycle.Event

                // Only ON_START records the time. Every event, ON_START included, is then
                // forwarded to `events`.
                if (event == Lifecycle.Event.ON_START) {
                    tracker.lastTime = org.threeten.bp.LocalDateTime.now()
                }
                tracker.events.tryEmit(event)

                return Unit
            }

            15 -> {
                val base = obj as SleepTimerPreview
                val block = first as Composer

                // second is not read in this branch.
                base.Preview(i1.b_2.D(1), block)

                return Unit
            }

            22 -> {
                // The fragment is both the key passed to the change checks and the object captured
                // by both callbacks.
                val fragment = obj as DailyGoalListFragment

                val clear = first as Composer

                val value = second as Int

                // The flags come from the low two bits of value: value 3 passes 1 and true, and
                // value 2 passes 0 and false; when N returns false, Q runs instead of the content.
                if (clear.N(value and 1, (value and 3) != 2)) {
                    val backChanged = clear.h(fragment)
                    var onBack = clear.K()
                    // A new FragmentCallback is built only when the check reports a change or
                    // nothing is stored yet, so an unchanged fragment reuses the earlier instance.
                    if (backChanged || onBack === Composer.Empty) {
                        onBack = FragmentCallback(fragment, 10)
                        clear.h0(onBack)
                    }
                    val selectChanged = clear.h(fragment)
                    var onSelect = clear.K()
                    // This follows the same rule as onBack, but builds FragmentHandler with 24.
                    if (selectChanged || onSelect === Composer.Empty) {
                        onSelect = FragmentHandler(fragment, 24)
                        clear.h0(onSelect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    DailyGoalListScreen.Content(
                        onBack as () -> Unit,
                        onSelect as (Any?) -> Unit,
                        clear,
                        0
                    )
                } else {
                    clear.Q()
                }
                return Unit
            }

            else -> {
                val sleepStarter = obj as SleepStarter
                val requestKey = first as String
                val result = second as Bundle

                if (requestKey == "sleep_notes_dismissed") {
                    // If the bundle has no "context" entry, context is null, the source check
                    // fails, and sleep does not start.
                    val context =
                        androidx.core.os.BundleCompat.getParcelable(result, "context", RenleFenContext::class.java) as RenleFenContext?
                    if (context?.source == RenleFenBottomSheet.Source.FROM_SLEEP_BUTTON) {
                        sleepStarter.startSleep()
                    }
                } else if (requestKey == "placement_dismissed") {
                    val sources = PlacementBottomSheet.Source.Companion
                    // If the key is missing, getInt gives 0, which is then looked up like any
                    // other id.
                    val sourceId = result.getInt("source")
                    val source = sources.lookup.getItem(sourceId) as PlacementBottomSheet.Source?
                    if (source == PlacementBottomSheet.Source.FROM_SLEEP_BUTTON) {
                        sleepStarter.startSleep()
                    }
                } else {
                    // Any request key other than the two dismissal keys starts sleep without
                    // checking its bundle.
                    sleepStarter.startSleep()
                }

                return Unit
            }
        }
    }
}
