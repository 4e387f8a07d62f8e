// Branches of CallbackDispatcher for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from CallbackDispatcher.kt: invoke's variants 2-5, 7, 9-17 and the fallback else (nothing creates app.audiofiles.CallbackDispatcher).
package app.audiofiles

import android.view.KeyCharacterMap
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.l_2
import androidx.compose.foundation.text.selection.s0_2
import androidx.compose.ui.node.q_2
import androidx.compose.ui.text.input.CommitTextCommand
import app.batch.TypedHolder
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
import app.onboarding.SetAskMeAction
import app.paywall.PaywallViewModel
import app.recordings.SoundRecordingSettingsViewModel
import app.settings3.ActionEvent
import app.settings.actions.ActionHandler as SettingsActionHandler
import app.sleep.ui.SleepTimePicker
import app.dorbenor.jobs.MultiStepSuspendTask
import app.speech2.SpeechGoalViewModel
import app.subscription.ComposeLambdaAdapter
import app.subscription.upgrade.TokenSource
import app.subscription.upgrade.UpgradeViewModel
import app.ui.common.ListenerHolder
import app.ui.compose.TimeLabels
import app.ui.compose.TimePickerState
import app.ui.contextmenu.ContextMenuOffset
import app.ui.contextmenu.ContextMenuTarget
import app.ui.contextmenu.ContextMenuTargetKey
import app.ui.contextmenu.OffsetHolder
import app.ui.contextmenu.TextNode
import app.ui.generated.DaoAdapter
import app.ui.night.NightScreenViewModel
import app.util3.AppHelpers
import app.coroutines3.AppUtils
import app.util.IntArrayLookup
import app.util.KeyEventHolder
import com.dorbenor.app.model.ColorThemeOption
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

            /**
             * Turns a key event into either a committed character or a mapped editing command on
             * the DaoAdapter's text field, and returns whether the event was handled. A printable
             * character is tried first, so the key mapping only sees keys that produce no text.
             */
            2 -> {
                val holder = p1 as KeyEventHolder
                val keyEvent = holder.event
                val receiver = receiver as DaoAdapter
                val preparedSelectionState = receiver.preparedSelectionState
                val editable = receiver.editable
                // Starts true and is cleared on each path that does not consume the event. The
                // mapped-command path replaces it with the command block's own verdict.
                var handled = true
                val commitTextCommand: CommitTextCommand? =
                    if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                        val deadKeyCombiner = receiver.deadKeyCombiner
                        val unicodeChar = keyEvent.unicodeChar
                        // A set top bit marks a dead key; remember it and combine it with the next char
                        val codePoint: Int? = if ((unicodeChar and Int.MIN_VALUE) != 0) {
                            // Masking with Int.MAX_VALUE clears the top bit and keeps the accent.
                            // For example, 0x80000300 stores 0x300. Nothing is committed for the
                            // dead key itself.
                            deadKeyCombiner.pendingDeadChar = Int.MAX_VALUE and unicodeChar
                            null
                        } else {
                            // A pending accent is used up by the very next printable key, whether
                            // or not the two combine.
                            val pendingDeadChar = deadKeyCombiner.pendingDeadChar
                            if (pendingDeadChar != null) {
                                deadKeyCombiner.pendingDeadChar = null
                                // getDeadChar returns 0 when the accent and the character have no
                                // combined form. In that case the plain character is committed and
                                // the accent is dropped; a grave accent followed by 'a' gives 'à'.
                                val combined = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar)
                                    .takeIf { it != 0 }
                                combined ?: unicodeChar
                            } else {
                                unicodeChar
                            }
                        }
                        if (codePoint != null) {
                            // appendCodePoint writes a supplementary code point as a surrogate
                            // pair. The 1 places the cursor after the committed text.
                            CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                if (commitTextCommand != null) {
                    // On a read-only field a printable key is reported as unhandled; it is not
                    // passed on to the key mapping.
                    if (editable) {
                        receiver.applyCommands(listOf(commitTextCommand))
                        // Clearing cachedX drops the remembered horizontal position, so the next
                        // vertical cursor move starts from the new caret.
                        preparedSelectionState.cachedX = null
                    } else {
                        handled = false
                    }
                } else if (AppHelpers.keyEventActionType(keyEvent) == 2) {
                    // Reached only when no text was produced and the event's action type is 2; any
                    // other type is returned as unhandled.
                    val command = receiver.keyMapping.map(keyEvent)
                    // Commands that edit text are refused on a read-only field, while other mapped
                    // commands still run there.
                    if (command != null && (!command.editsText || editable)) {
                        // The command block may set this to false, and its final value becomes the
                        // result.
                        val consumed = Ref.BooleanRef()
                        consumed.element = true
                        val commandBlock = s0_2(command, receiver, consumed, 19)
                        val value = receiver.value
                        val offsetMapping = receiver.offsetMapping
                        val layoutResult = receiver.state.layoutResult
                        // The command works on a prepared selection built from the current value,
                        // offset mapping and layout. The field only learns of the outcome through
                        // onValueChange.
                        val preparedSelection =
                            TextFieldPreparedSelection(value, offsetMapping, layoutResult, preparedSelectionState)
                        commandBlock.invoke(preparedSelection)
                        // onValueChange is called only when the selection or the text actually
                        // differs. A command that changes nothing, such as moving left at offset
                        // 0, produces no update.
                        if (preparedSelection.selection != value.selection ||
                            preparedSelection.annotatedString != value.annotatedString
                        ) {
                            receiver.onValueChange.invoke(
                                value.copy(
                                    annotatedString = preparedSelection.annotatedString,
                                    selection = preparedSelection.selection,
                                )
                            )
                        }
                        val undoManager = receiver.undoManager
                        if (undoManager != null) {
                            // Set after every mapped command, whether or not it changed the value.
                            undoManager.forceNextSnapshot = true
                        }
                        handled = consumed.element
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
            }

            /**
             * Stores the typed name and clears the error flag in the same update, so an error
             * shown earlier disappears as soon as the user types.
             */
            3 -> {
                val newValue = p1 as String
                val receiver = receiver as NewsletterViewModel
                val stateFlow = receiver.nameInput
                // update retries the copy if the value changed in between, so the other fields of
                // the input state keep their latest values.
                stateFlow.update { it.copy(value = newValue, isError = false) }
                return Unit
            }

            4 -> {
                val enabled = p1 as Boolean
                val receiver = receiver as NightScreenViewModel
                val disabled = !enabled
                // Turning on always writes disabled = false. Turning off writes disabled = true
                // only while screenState.value is false; while it is true, an off request changes
                // nothing.
                if (!receiver.screenState.value || enabled) {
                    // The audio repository and the settings receive the same flag, one after the
                    // other.
                    receiver.audioRepo.setDisabled(disabled)
                    receiver.settings.setNightScreenDisabled(disabled)
                }
                return Unit
            }

            5 -> {
                val action = p1 as ActionEvent
                val handler = receiver as SettingsActionHandler
                // Passes the settings action on unchanged.
                handler.onAction(action)
                return Unit
            }

            7 -> {
                val option = p1 as String
                val setAction = receiver as SetAskMeAction
                val onboardingViewModel = setAction.onboardingViewModel
                // Replaces the whole text input with a copy that holds the chosen option and has
                // the error flag cleared.
                onboardingViewModel.textInput = onboardingViewModel.textInput.copy(value = option, isError = false)
                return Unit
            }

            9 -> {
                val error = p1 as String
                val receiver = receiver as PaywallViewModel
                val appDataHolder = receiver.appDataHolder
                // The error text goes into tertiary and secondary is cleared, in that order.
                appDataHolder.tertiary = error
                appDataHolder.secondary = false
                return Unit
            }

            10 -> {
                val dates = p1 as List<LocalDate>
                val receiver = receiver as SleepChartLabelsBuilder
                val dateTimeUtils = receiver.dateTimeUtils
                // The day-name strings are resolved once per call, not once per date. They are
                // indexed by DayOfWeek.ordinal, so labelResIds must hold seven entries starting
                // with Monday.
                val dayLabels = TimeFormatter.labelResIds.map { dateTimeUtils.resources.getString(it) }
                val labels = dates.mapIndexed { index, date ->
                    // Only the last entry is underlined in the current theme color
                    val decorations = if (AppUtils.isLastIndex(index, dates)) {
                        // Falls back to the first ColorThemeOption when no theme is selected.
                        val option = receiver.themeManager.selectedTheme.value ?: ColorThemeOption.values()[0]
                        listOf(UnderlineStyle(option.colorValue))
                    } else {
                        emptyList()
                    }
                    // A Sunday has ordinal 6, so it takes the seventh string.
                    val label = dayLabels[date.dayOfWeek.ordinal]
                    ChartLabel(label, Float.NaN, decorations)
                }
                // The labels keep the order of the input dates.
                val fixedItemsProvider = FixedItemsProvider(labels, ChartSegments.ZeroPadding)
                return fixedItemsProvider
            }

            11 -> {
                val dates = p1 as List<LocalDate>
                val receiver = receiver as SleepChartLabelsBuilder
                // first() and last() throw NoSuchElementException on an empty list. A one-date
                // list gives the same date for both ends.
                val first = dates.first()
                val last = dates.last()
                val mappedSource = l_2(TypedHolder(first, last), ResultMapper(1))
                val composeLambdaAdapter = ComposeLambdaAdapter(receiver, 18)
                val decoratedItemsProvider = DecoratedItemsProvider(mappedSource, composeLambdaAdapter, 6)
                return decoratedItemsProvider
            }

            12 -> {
                val index = p1 as Int
                val receiver = receiver as TimePickerState
                // The wheel index is stored as given. The hour itself comes from hourValues at
                // that index.
                receiver.selectedHour = index
                val hour = IntArrayLookup.valueAt(receiver.hourValues, index)
                // packedTime() is split as hour * 100 + minute, so % 100 keeps the minute; 2345
                // gives 45. This keeps the minute unchanged while the hour wheel moves.
                val minute = receiver.packedTime() % 100
                receiver.selectedTime.value = TimeOfDay(hour, minute)
                return Unit
            }

            13 -> {
                val index = p1 as Int
                val receiver = receiver as TimePickerState
                // The label is looked up through displayHours, not hourValues. twoDigitLabels
                // needs an entry for every value that displayHours can hold.
                return TimeLabels.twoDigitLabels[IntArrayLookup.valueAt(receiver.displayHours, index)]
            }

            14 -> {
                val index = p1 as Int
                val receiver = receiver as TimePickerState
                receiver.selectedMinute = index
                val minute = IntArrayLookup.valueAt(receiver.minuteValues.value, index)
                // / 100 keeps the hour, so 2345 gives 23, and the hour stays unchanged while the
                // minute wheel moves.
                val hour = receiver.packedTime() / 100
                receiver.selectedTime.value = TimeOfDay(hour, minute)
                return Unit
            }

            15 -> {
                val index = p1 as Int
                val receiver = receiver as TimePickerState
                // Looks up the same minuteValues state that the minute selection uses, so each
                // label matches the minute that would be stored.
                return TimeLabels.twoDigitLabels[IntArrayLookup.valueAt(receiver.minuteValues.value, index)]
            }

            16 -> {
                val offset = p1 as OffsetHolder
                val offset2 = offset.value
                val textNode = receiver as TextNode
                // When no ContextMenuTarget is found for the node, the branch does nothing.
                val contextMenuTarget = q_2.e(textNode, ContextMenuTargetKey) as ContextMenuTarget?
                if (contextMenuTarget != null) {
                    val contextMenuOffset = ContextMenuOffset(textNode, offset2)
                    val scope = textNode.scope()
                    // The menu work runs as a coroutine in the node's scope, so this branch
                    // returns without waiting for it.
                    CoroutineLauncher.launch(
                        scope,
                        null,
                        MultiStepSuspendTask(textNode, contextMenuTarget, contextMenuOffset, null, 27),
                        3,
                    )
                }
                return Unit
            }

            17 -> {
                val listener = p1 as (Any?) -> Any?
                val listenerHolder = receiver as ListenerHolder
                // Adds the listener to the holder's listener set.
                listenerHolder.listeners.addListener(listener)
                return Unit
            }

            else -> {
                // Stores the new text and cancels any pending job.
                val text = p1 as String
                val receiver = receiver as SpeechGoalViewModel
                val viewModelState = receiver.viewModelState
                viewModelState.text = text
                val pendingJob = receiver.pendingJob
                if (pendingJob != null) {
                    pendingJob.cancel(null)
                }
                // The reference is cleared after cancelling, so a later call does not cancel the
                // same job again.
                receiver.pendingJob = null
                return Unit
            }
