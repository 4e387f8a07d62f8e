/*
 * Routes one argument to a method or state change on the bound receiver, chosen by the integer
 * variant fixed at construction, so a single class can serve as many different one-argument
 * callbacks. Variants 0 and 1 pass a File to DebugAudioActions, 6 moves a SleepTimePicker to a new
 * index, 8 passes an ActionEvent to SoundRecordingSettingsViewModel, and 18 stores the chosen
 * TokenSource in UpgradeViewModel's UI state. The receiver and argument types must match what the
 * variant expects, or the casts throw ClassCastException.
 */
package app.audiofiles

import android.view.KeyCharacterMap

import androidx.compose.foundation.text.selection.l_2
import androidx.compose.foundation.text.selection.s0_2
import androidx.compose.ui.text.input.CommitTextCommand

import app.chart.ChartLabel
import app.chart.ChartSegments
import app.chart.DecoratedItemsProvider
import app.chart.FixedItemsProvider
import app.chart.UnderlineStyle
import app.core.ResultMapper
import app.core.SleepChartLabelsBuilder
import app.concurrency.CoroutineLauncher
import org.threeten.bp.LocalDate
import app.date.TimeFormatter
import app.time.TimeOfDay
import newsletter.NewsletterViewModel
import app.paywall.PaywallViewModel
import app.recordings.SoundRecordingSettingsViewModel
import app.settings3.ActionEvent
import app.sleep.ui.SleepTimePicker
import app.dorbenor.jobs.MultiStepSuspendTask
import app.speech2.SpeechGoalViewModel
import app.subscription.ComposeLambdaAdapter
import app.subscription.upgrade.TokenSource
import app.subscription.upgrade.UpgradeViewModel
import app.ui.compose.TimeLabels
import app.ui.compose.TimePickerState
import app.ui.night.NightScreenViewModel
import app.util3.AppHelpers
import app.coroutines3.AppUtils

import com.dorbenor.app.model.ColorThemeOption

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.update

/**
 * Invokes one of several bound callbacks on the given receiver. The variant selects which one.
 */
class CallbackDispatcher(
    private val receiver: Any?,
    private val variant: Int,
) : (Any?) -> Any? {
    /**
     * The variant picks both the receiver type and how p1 is cast; any other variant throws.
     * Each branch returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val file = p1 as File
                val receiver = receiver as DebugAudioActions
                receiver.onFileClicked(file)
                return Unit
            }

            1 -> {
                val file = p1 as File
                val receiver = receiver as DebugAudioActions
                receiver.onDeleteFileClicked(file)
                return Unit
            }

            6 -> {
                val index = p1 as Int
                val receiver = receiver as SleepTimePicker
                // The picker keeps the raw index as given, while the type lookup below uses the
                // wrapped index.
                receiver.currentIndex = index
                val types = receiver.types
                // The modulo wraps the index into the list's range, so index 7 with 3 types
                // selects types[1]; an empty list makes the remainder throw ArithmeticException.
                val index2 = index % types.size
                receiver.typeState.value = types[index2]
                return Unit
            }

            8 -> {
                val event = p1 as ActionEvent
                // The bare cast throws on a mismatched receiver; otherwise it lets the next line
                // call the view model method on this read-only property.
                receiver as SoundRecordingSettingsViewModel
                receiver.onActionSelected(event)
                return Unit
            }

            18 -> {
                val plan = p1 as TokenSource
                val receiver = receiver as UpgradeViewModel
                val stateFlow = receiver.uiState
                // update re-applies the lambda if the flow changed in the meantime, and copy
                // changes only the selected field, keeping the rest of the state.
                stateFlow.update { it.copy(selected = plan) }
                return Unit
            }

            else -> throw IllegalArgumentException("No branch for kind $variant")

        }
    }
}
