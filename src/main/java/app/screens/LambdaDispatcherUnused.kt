// Branches of LambdaDispatcher for kinds no file creates; kept out of the build (not-built.txt)
package app.screens

import android.widget.FrameLayout
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.a1_2
import androidx.compose.foundation.text.selection.b1_2
import androidx.compose.foundation.text.selection.i1_2
import androidx.compose.foundation.text.selection.q_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.viewModelScope
import colorpicker.PaletteState
import com.dorbenor.app.R
import com.dorbenor.app.ui.log.LogPeriod
import com.dorbenor.app.ui.model.NightScreenContextUi
import com.dorbenor.app.ui.night.NightScreenUiState
import com.dorbenor.sleepanalyzer.model.PhaseCalculationType
import com.dorbenor.ui.bar.BarItem
import controls.LabeledControl
import goals.GoalOptions
import goals.SleepGoal
import goalscreen.GoalScreenViewModel
import info.DismissSheet
import info.InfoSheet
import jobs.GoalJob
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import level.LevelActions
import level.LevelJob
import level.LevelViewModel
import logfilter.LogFilter
import logfilter.LogFilterFactory
import model.WavescapeConfig
import navbar.NavBarController
import night.NightContextResolver
import notes.NoteActions
import notes.NoteViewModel
import o0.e0_2
import palette.PaletteColor
import phases.PhasePoint
import pickers.PickerBinding
import preview.WavescapePreviewState
import refresh.RefreshModel
import render.WaveViewFactory
import rs.c_2
import runnables.ViewStarter
import app.ui.generated.g1_2
import s1.f_2
import schedule.ScheduleViewModel
import app.settings.SettingsStore
import t1.x_2
import theme.ThemeSource
import toggles.ToggleState
import tokens.Token
import tokens.TokenRegistry
import w.j0_2
import wave.WaveSource
import waveview.WaveView
import app.ui.dailywavescape.BelmeniaViewModel
import options.OptionSelected
import options.OptionsDismissed
import options.OptionsEvent
import options.OptionsSheet
import results.FragmentResults
import y2.z_2

/**
 * Runs the branch chosen by kind, casting target and arg to the types that branch needs, so a
 * mismatched pair throws ClassCastException. Branches that only act return Unit, while kinds 3, 8,
 * 11, 16, 17, 19, 20, 21 and the final else return a value. Kinds 6 and 25, and any number not
 * listed, fall into the final else branch.
 */
internal fun LambdaDispatcher.invokeUnused(arg: Any?): Any? {
        return when (kind) {
            // Replaces the player's current wave source with arg.
            0 -> {
                val model = target as BelmeniaPlayerModel
                model.player.source.value = arg as WaveSource
                Unit
            }
            1 -> {
                val scroller = target as e0_2
                val delta = arg as Float
                val pager = scroller.b
                // The delta is divided by o() and rounded half up, and a zero o() gives 0 pages.
                // For example, a delta of 250 with o() of 100 gives 2.5, which rounds to 3, and
                // -250 gives -2.
                val pageDelta = (if (pager.o() != 0) delta / pager.o() else 0f).roundToInt()
                // The new page index is k() plus the rounded page count, passed through j() before
                // it is handed to s.
                val page = pager.j(pager.k() + pageDelta)
                pager.s.i(page)
                Unit
            }
            2 -> {
                val controller = target as NavBarController
                controller.select(arg as BarItem)
                Unit
            }
            3 -> {
                val period = target as LogPeriod
                (arg as LogFilter).copy(period = period)
            }
            4 -> {
                // The float is truncated toward zero, so 3.9 becomes level 3. The state is written
                // before the job is launched.
                val actions = target as LevelActions
                val value = (arg as Float).toInt()
                val viewModel = actions as LevelViewModel
                viewModel.state.level.intValue = value
                viewModel.viewModelScope.launch(block = LevelJob(viewModel, null, 3))
                Unit
            }
            7 -> {
                // The request and callback are cleared only when the token is one the registry
                // holds. Any other token leaves both untouched.
                val registry = target as TokenRegistry
                val token = arg as Token
                if (registry.tokens.contains(token)) {
                    registry.request = null
                    registry.callback = null
                }
                Unit
            }
            8 -> {
                // Ignores arg and builds a weekly filter with the chart data type read from the
                // settings store and the flag set to false.
                val factory = target as LogFilterFactory
                LogFilter(LogPeriod.WEEK, (factory.settings as SettingsStore).renleFenTrendsChartDataType, false)
            }
            9 -> {
                // Launches a GoalJob for the given goal in the view model's scope and returns
                // without waiting for it.
                val viewModel = target as GoalScreenViewModel
                val goal = arg as SleepGoal
                viewModel.viewModelScope.launch(block = GoalJob(viewModel, goal, null, 28))
                Unit
            }
            10 -> {
                // Hands the receiver to z_2.g together with the control's label text.
                val control = target as LabeledControl
                val receiver = arg as SemanticsPropertyReceiver
                z_2.g(receiver, control.model.content.label.text)
                Unit
            }
            11 -> {
                val source = target as ThemeSource
                (source.settings as SettingsStore).colorTheme
            }
            12 -> {
                val actions = target as NoteActions
                (actions as NoteViewModel).onTextChanged(arg as String)
                Unit
            }
            13 -> {
                // Launches an i1_2 job with the Long value in the view model's scope.
                val viewModel = target as ScheduleViewModel
                val value = arg as Long
                viewModel.viewModelScope.launch(block = i1_2(viewModel, value, null, 5))
                Unit
            }
            14 -> {
                (target as c_2).i(null)
                Unit
            }
            15 -> {
                // Sets the b1_2.c semantics entry to an a1_2 value built from the cursor handle,
                // provider.a(), the middle anchor and true.
                val provider = target as q_2
                val receiver = arg as SemanticsPropertyReceiver
                receiver[b1_2.c] = a1_2(Handle.Cursor, provider.a(), SelectionHandleAnchor.Middle, true)
                Unit
            }
            16 -> {
                // Clamps the scroll delta so the offset stays between 0 and the maximum.
                val position = target as g1_2
                // For example, with offset 90, maximum 100 and delta 20, the sum 110 exceeds the
                // maximum, so delta becomes 10 and the offset ends at 100. The returned value is
                // the delta actually applied, not the one requested.
                var delta = arg as Float
                val offset = position.a
                val newOffset = offset.floatValue + delta
                val maximum = position.b
                if (newOffset > maximum.floatValue) {
                    delta = maximum.floatValue - offset.floatValue
                } else if (newOffset < 0f) {
                    delta = -offset.floatValue
                }
                offset.floatValue = offset.floatValue + delta
                delta
            }
            // Returns what c.a gives for arg, or true when c is null or the call yields null.
            17 -> (target as f_2).c?.a(arg) ?: true
            18 -> {
                // Only the DismissSheet object is accepted. Any other event throws before the
                // sheet is touched.
                val sheet = target as InfoSheet
                val event = arg as DismissSheet
                if (event != DismissSheet) {
                    throw NoWhenBranchMatchedException()
                }
                sheet.dismissAllowingStateLoss()
                Unit
            }
            19 -> (target as RefreshModel).current
            20 -> {
                val resolver = target as NightContextResolver
                // While the night is unfinished and the screen is neither Morning nor Alarm, the
                // incoming context is kept only when the resolver is live and the context is
                // non-null; otherwise the stored context is used. Once the night is finished, or
                // on the Morning or Alarm screen, the final context replaces whatever was passed
                // in.
                var ui = arg as NightScreenContextUi?
                if (!resolver.isFinished &&
                    resolver.screen != NightScreenUiState.Screen.Morning &&
                    resolver.screen != NightScreenUiState.Screen.Alarm
                ) {
                    if (!resolver.isLive || ui == null) {
                        ui = resolver.storedContext.value
                    }
                } else {
                    ui = resolver.finalContext.value
                }
                ui
            }
            21 -> {
                val type = target as PhaseCalculationType
                val point = arg as PhasePoint
                // Picks the point's value by the type's ordinal, so the order of the enum
                // constants decides the mapping. Any ordinal past 2 throws.
                when (type.ordinal) {
                    0 -> point.firstValue
                    1 -> point.secondValue
                    2 -> point.thirdValue
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            22 -> {
                (target as MutableFloatState).floatValue = arg as Float
                Unit
            }
            23 -> {
                // Records a state read against the scope that is currently observed.
                val observer = target as x_2
                // Both reading and lazily creating the read set happen under observer.g. i and its
                // b must be non-null here, or the !! throws NullPointerException.
                synchronized(observer.g) {
                    val scopeMap = observer.i!!
                    val scope = scopeMap.b!!
                    val token = scopeMap.d
                    var reads = scopeMap.c
                    // The read set is created once per scope map and registered through f.m. Later
                    // reads reuse the same set.
                    if (reads == null) {
                        reads = j0_2()
                        scopeMap.c = reads
                        scopeMap.f.m(scope, reads)
                    }
                    scopeMap.c(arg, token, scope, reads)
                }
                Unit
            }
            24 -> {
                val binding = target as PickerBinding
                val color = arg as PaletteColor
                val state = binding.host as PaletteState
                // Stores a fresh PaletteColor holding the same value rather than the incoming
                // instance.
                state.selection.value = PaletteColor(color.value)
                Unit
            }
            26 -> {
                val preview = target as WavescapePreviewState
                val container = arg as FrameLayout
                // Only a WaveView at child index 0 counts as existing. Any other child leaves
                // existing null, so a new view is added alongside it.
                val existing = container.getChildAt(0) as? WaveView
                var view: WaveView? = null
                if (existing != null) {
                    // A view made for another config is discarded and built again.
                    if (container.getTag(R.id.tag_value) as WavescapeConfig != preview.config) {
                        container.removeAllViews()
                    } else {
                        view = existing
                    }
                }
                if (view == null) {
                    // requireNotNull throws IllegalArgumentException when the factory returns no
                    // view for the config's style and variant.
                    view = requireNotNull(
                        WaveViewFactory.create(container.context, preview.config.style, preview.config.variant)
                    )
                    // The layout params of -1 by -1 are MATCH_PARENT in both directions. The
                    // config is stored in the tag so the next call can tell whether the view still
                    // matches.
                    container.addView(view, FrameLayout.LayoutParams(-1, -1))
                    container.setTag(R.id.tag_value, preview.config)
                    // Starting the view is posted to its message queue instead of being done here,
                    // so it runs after this call returns.
                    view.post(ViewStarter(view, 14))
                }
                // The source is applied on every call. The range is applied only when one is set,
                // so a null range leaves the view's previous range in place.
                view.setSource(preview.sourceState.value)
                val range = preview.rangeState.value
                if (range != null) {
                    view.setRange(range.start, range.end)
                }
                Unit
            }
            27 -> {
                val viewModel = target as BelmeniaViewModel
                // Sets the view model's player source to the incoming wave source.
                viewModel.playerState.source.value = arg as WaveSource
                Unit
            }
            28 -> {
                val serializer = target as PolymorphicSerializer<*>
                val builder = arg as ClassSerialDescriptorBuilder
                // The descriptor gets two elements: a string "type" and a contextual "value" named
                // after the base class. For a base class whose simple name is Shape, the name is
                // kotlinx.serialization.Polymorphic<Shape>.
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                builder.annotations = serializer._annotations
                Unit
            }
            5 -> {
                val sheet = target as OptionsSheet
                val event = arg as OptionsEvent
                // A dismiss closes the sheet. A selection first delivers its key and value as a
                // fragment result, then closes the sheet. Any other event does nothing.
                if (event == OptionsDismissed) {
                    sheet.dismissAllowingStateLoss()
                } else if (event is OptionSelected) {
                    FragmentResults.deliver(sheet, event.key, event.value)
                    sheet.dismissAllowingStateLoss()
                }
                Unit
            }
            else -> {
                // Returns a new toggle state that takes enabled from the options and keeps the
                // incoming checked value.
                val options = target as GoalOptions
                val state = arg as ToggleState
                ToggleState(options.enabled, state.checked)
            }
        }
}
