// Branches of CallbackAdapter for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from CallbackAdapter.kt, with the imports that only they use; the else branch (kind 29 and any
// unlisted kind) is here too. Kind 9's first-commit branch (the alarm sounds screen's category tab) stays here;
// CallbackAdapter.kt's kind 9 hands the tab on to SoundCategoryViewModel.onCategorySelected, written from it.
package app.callback

import alarmsound.AlarmSoundActions
import alarmsound.AlarmSoundViewModel
import androidx.compose.foundation.text.selection.o2_2
import androidx.lifecycle.viewModelScope
import appsettings.AlarmSettings
import appsettings.AppSettingsStore
import catalog.CatalogActions
import catalog.CatalogViewModel
import chartselection.ChartSelection
import checking.CheckedItems
import com.dorbenor.app.R
import com.dorbenor.app.model.AlarmSnooze
import com.dorbenor.app.model.GentleAwakeningDuration
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.model.WakeUpWindow
import com.dorbenor.app.model.sound.LorsaZoDuration
import com.dorbenor.app.ui.discover.DiscoverItem
import com.dorbenor.app.ui.me.FollowUsItem
import com.dorbenor.app.ui.model.ContentItem
import com.dorbenor.app.ui.model.SelectableItem
import com.dorbenor.app.ui.model.SoundOptionItem
import com.dorbenor.app.ui.track.TrackUiState.BottomSheet
import com.dorbenor.ui.chart.PriraLorChartPhase
import com.dorbenor.ui.dialog.DialogButtonType
import concurrency.FailureHandler
import concurrency.TaskLauncher
import debug.DebugActions
import debug.DebugViewModel
import editing.DestructiveTask
import editing.EditDialogActions
import editing.EditViewModel
import events.Event
import events.EventHandler
import held.HeldItem
import home.HomeActions
import home.HomeViewModel
import invalidation.ObserverRegistry
import app.coroutines3.TableObserver
import jobs.ItemTask
import jobs.OwnerTask
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import lists.ItemList
import nodes.ItemHoldingNode
import nodes.ReleaseTask
import observable.DerivedValue
import observable.ObservableValue
import optionvalues.OptionValue
import picker.OptionPickerActions
import picker.OptionPickerViewModel
import ratingprompt.RatingPromptActions
import ratingprompt.RatingPromptViewModel
import schedulers.BackgroundScheduler
import search.SearchActions
import search.SearchViewModel
import sleepaid.DurationActions
import sleepaid.SleepAidCategoryActions
import sleepaid.SleepAidViewModel
import sounds.Sound
import textinput.TextInputActions
import textinput.TextInputViewModel
import toggle.ToggleActions
import toggle.ToggleViewModel
import tracking.MergeNotice
import tracking.MergeOffer
import tracking.MergePending
import tracking.MergeTask
import tracking.TrackActions
import app.track.TrackViewModel

/**
 * Carries out one callback chosen by kind: the receiver is cast to the type that kind expects, p1
 * is the callback's single argument, and every branch that finishes returns Unit. A receiver or
 * argument of another type ends in a ClassCastException before any state changes. Most branches
 * write a view model's observable state and, where the choice must outlast the screen, the
 * matching AppSettingsStore field; others start a coroutine task through TaskLauncher with a kind
 * number of their own. Kinds 0, 8 and 27 share one body, and any kind not listed falls to the
 * debug overlay toggle. The companion answers reflection metadata lookups by the same kind
 * numbers.
 */
class CallbackAdapterUnused(
    val receiver: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    // Reflection metadata entries of CallbackAdapter's companion object for these kinds
    private companion object {
        /**
         * Only kinds 9, 13, 14 and 25 have an owner type; any other kind throws
         * IllegalArgumentException.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            9                 -> AlarmSoundActions::class.java
            13                -> DurationActions::class.java
            14                -> SleepAidCategoryActions::class.java
            25                -> TrackActions::class.java
            else -> throw IllegalArgumentException("No entry for kind $kind")
        }
        /**
         * Only kinds 13 and 25 have a name here, so a lookup for 9 or 14 throws even though
         * ownerOf answers for them.
         */
        fun nameOf(kind: Int): String = when (kind) {
            13                -> "onDurationItemClicked"
            25                -> "onMergeSessionButtonClicked"
            else -> throw IllegalArgumentException("No entry for kind $kind")
        }
        fun signatureOf(kind: Int): String = when (kind) {
            13                -> "onDurationItemClicked(I)V"
            25                -> "onMergeSessionButtonClicked(I)V"
            else -> throw IllegalArgumentException("No entry for kind $kind")
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Passes the event straight to the handler, with no filtering and no state of its own.
            0 -> {
                val c  = receiver as EventHandler
                val h  = p1       as Event
                c.handle(h)
            }
            3 -> {
                val vm         = receiver as ItemHoldingNode
                val isPlaying  = p1 as Boolean
                val jobs       = vm.activeItems

                // Turning on only calls onActivated and leaves the held items as they are; turning
                // off releases them first.
                if (isPlaying) {
                    vm.onActivated()
                } else {
                    // With no source, no release task starts, but the items are still cleared and
                    // the node is still deactivated below.
                    if (vm.source != null) {
                        // Walk the slot table and start a release task for every occupied slot
                        val values = jobs.values
                        val metadata = jobs.metadata
                        // Each metadata word covers eight slots, one byte per slot. When metadata
                        // has fewer than two words, lastIndex is negative and the walk is skipped.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var index = 0
                            while (true) {
                                // slot is shifted one byte at a time below, so the word read here
                                // is only a working copy.
                                var slot = metadata[index]
                                // The word's slots are looked at only when this bitwise test does
                                // not give all eight high bits set; otherwise the whole word is
                                // skipped.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Gives 8 while index is below lastIndex and 7 at lastIndex.
                                    // With lastIndex 1, for example, word 0 checks eight slots and
                                    // word 1 checks seven.
                                    val count = 8 - ((index - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // A low byte below 128 marks the slot as taken. Its value
                                        // sits at index * 8 + j, so slot 3 of word 2 reads
                                        // values[19].
                                        if ((slot and 0xffL) < 128L) {
                                            val item = values[(index shl 3) + j] as HeldItem
                                            TaskLauncher.start(
                                                vm.nodeScope(),
                                                null,
                                                ReleaseTask(vm, item, null, 0),
                                                3
                                            )
                                        }
                                        // Brings the next slot's byte into the low eight bits for
                                        // the following j.
                                        slot = slot shr 8
                                    }
                                    // A word that covered fewer than eight slots is the last one,
                                    // so the walk ends there.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                // Also ends the walk when the last word was skipped by the test
                                // above, which never reaches the break at count != 8.
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }
                    }
                    // The map is emptied only after every release task has been started, since
                    // each task is given its item taken from that map.
                    jobs.clear()

                    vm.onDeactivated()
                }
            }
            // Passes the new text to the text field, with no check of its own.
            4 -> {
                val vm = receiver as TextInputActions
                val title = p1 as String
                (vm as TextInputViewModel).textField.update(title)
            }
            5 -> {
                val vm = receiver as RatingPromptActions as RatingPromptViewModel
                val isRemind = p1 as Boolean

                // 1) Update ViewModel state
                (vm.uiState.promptEnabled as ObservableValue).setValue(isRemind)

                // 2) Update settings
                val settings = vm.settings as AppSettingsStore
                // Writing the setting as well keeps the choice after the view model is gone; the
                // observable value alone only updates the screen.
                settings.showSleepRatingPrompt = isRemind
            }
            6 -> {
                val vm = receiver as SearchActions as SearchViewModel
                val text = p1 as String

                // 1) Update ViewModel state
                val searchState = vm.searchState
                (searchState.text as ObservableValue).setValue(text)

                // Clearing the text brings back the default results instead of running an empty
                // query.
                if (text.isEmpty()) {
                    searchState.restore(vm.defaultResults)
                } else {
                    vm.queryInput.submit(text)
                }
            }
            7 -> {
                val vm = receiver as OptionPickerActions as OptionPickerViewModel
                val pos = (p1 as Number).toInt()

                val settings = vm.settings

                // Find which item the UI clicked, and mark it checked
                val optionList = vm.optionsState.items
                // The clicked row's option id decides the check marks: every row whose id matches
                // is checked and all the others are unchecked.
                val clickedValue = ((optionList.value as ItemList)[pos] as SelectableItem).value as OptionValue
                val checkedId    = clickedValue.getId()
                for (item in optionList.value as ItemList) {
                    val selectable = item as SelectableItem
                    selectable.setChecked((selectable.value as OptionValue).getId() == checkedId)
                }

                // Persist based on which picker type we're dealing with
                when (vm.pickerType.ordinal) {
                    // Each picker type writes one settings field: 0 the wake-up window, 1 the
                    // gentle awakening duration, 2 the sleep aid duration (through
                    // lorsaZoPreferences' own settings), 3 the snooze. Any other ordinal throws
                    // NoWhenBranchMatchedException.
                    0 -> {
                        val duration = WakeUpWindow.lookup
                            .fromId(checkedId) as WakeUpWindow

                        (settings as AppSettingsStore)
                            .wakeupWindow = duration
                    }

                    1 -> {
                        val duration = GentleAwakeningDuration.lookup
                            .fromId(checkedId) as GentleAwakeningDuration

                        (settings as AppSettingsStore)
                            .gentleAwakeningDuration = duration
                    }

                    2 -> {
                        val aidsDuration = LorsaZoDuration.lookup
                            .fromId(checkedId) as LorsaZoDuration

                        // Unlike the other picker types, this one writes to the settings store
                        // held by lorsaZoPreferences, not to vm.settings.
                        val settingsWritable = vm.lorsaZoPreferences
                        (settingsWritable.settings as AppSettingsStore)
                            .apply {
                                lorsaZoDuration = aidsDuration
                            }
                    }

                    3 -> {
                        val snooze = AlarmSnooze.lookup
                            .fromId(checkedId) as AlarmSnooze

                        (settings as AppSettingsStore)
                            .alarmSnooze = snooze
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Same as kind 0: the event goes straight to the handler.
            8 -> {
                val c  = receiver as EventHandler
                val h  = p1       as Event
                c.handle(h)
            }
            9 -> {
                // Re-selecting the category already shown returns at once, so beforeCategoryChange
                // and afterCategoryChange run only on a real change.
                val vm  = receiver  as AlarmSoundActions as AlarmSoundViewModel
                val cat = p1        as SoundCategory
                val os  = vm.state

                // already selected? nothing to do
                if (os.selectedCategory() == cat) return Unit

                vm.beforeCategoryChange()

                // update UI tab selection
                val uiSelected = os.categoryState as ObservableValue
                uiSelected.setValue(cat)

                vm.afterCategoryChange()

                // compute and set "multi-sound" flag for the UI
                val settings = requireNotNull((vm.settings as AppSettingsStore).alarmSettings()) {
                    "AlarmSettings not yet initialised, call first alarmSettingsOrDefault()"
                }
                // A category with no entry counts as an empty set, which leaves every row
                // unchecked and the multiple-selection flag false. Two or more enabled sounds set
                // that flag to true.
                val enabledSet = (settings.enabledSounds[cat] as Set<*>?) ?: emptySet<Any?>()
                uiSelected.setValue(cat)
                val many = enabledSet.size > 1
                (os.multipleSelected as ObservableValue).setValue(many)

                // mirror the checked items into the UI list
                val items = (os.soundItems as DerivedValue).getValue() as List<SoundOptionItem>
                items.forEach { item ->
                    item.setChecked(enabledSet.contains((item.sound as Sound).id))
                }
            }
            11 -> {
                // The failure goes to the handler as it is; nothing is caught or logged here.
                val e = p1 as Throwable
                (receiver as FailureHandler).handleFailure(e)
            }
            13 -> {
                val vm  = receiver as DurationActions as SleepAidViewModel
                val pos = (p1 as Number).toInt()

                // Fetch the LorsaZoDuration that was attached to the clicked row
                val clicked = ((vm.state.durationItems.value as ItemList)[pos] as SelectableItem)
                    .value as LorsaZoDuration

                // Ignore if it hasn't changed
                val current = vm.durationSettings.currentDuration()
                // Clicking the duration already in use changes nothing. Otherwise every row is
                // unchecked, only the clicked row is checked, and the new duration goes to the
                // controller.
                if (current != clicked) {
                    CheckedItems.uncheckAll(vm.state.durationItems.value as ItemList)

                    // check the selected row
                    ((vm.state.durationItems.value as ItemList)[pos] as SelectableItem).setChecked(true)

                    vm.durationController.setDuration(clicked.value)
                }
            }
            // Hands the category to the receiver's own onOptionCategoryClicked, with no state of
            // its own.
            14 -> {
                val cat = p1 as SoundCategory
                val vm = receiver as SleepAidCategoryActions
                vm.onOptionCategoryClicked(cat)
            }
            15 -> {
                p1 as Set<*>
                // The observer list is copied while the lock is held and walked only after it is
                // released, so the throw below never leaves the lock held. With no observers the
                // branch returns Unit.
                val iv = receiver as ObserverRegistry
                iv.lock.lock()
                val observers = try {
                    iv.observers.values.toList()
                } finally {
                    iv.lock.unlock()
                }
                // Any registered observer ends in a NullPointerException
                val iterator = observers.iterator()
                if (iterator.hasNext()) {
                    iterator.next() as TableObserver
                    throw NullPointerException()
                }
            }
            16 -> {
                val flag = p1 as Boolean
                val vm = receiver as ToggleActions as ToggleViewModel
                // The toggle's work runs as a coroutine in the view model's scope, so this call
                // returns before that work finishes.
                TaskLauncher.start(vm.viewModelScope, null, o2_2(vm, flag, null, 2), 3)
            }
            18 -> {
                val button = p1 as DialogButtonType
                val vm = receiver as EditDialogActions as EditViewModel

                // Hide the dialog, and run the destructive action if chosen
                vm.state.dialogVisible.setValue(false)
                // The dialog closes for every button, but the destructive task starts only for the
                // Destructive button.
                if (button == DialogButtonType.Destructive) {
                    TaskLauncher.start(vm.viewModelScope, null, DestructiveTask(vm, null, 2), 3)
                }
            }
            // Does the same as the title branch above: it stores the text and marks the edit as
            // modified, so a later save sees a change.
            19 -> {
                val title = p1 as String
                val vm = receiver as EditDialogActions as EditViewModel

                vm.state.title.setValue(title)
                vm.state.setModified(true)
            }
            20 -> {
                val discover = p1 as DiscoverItem
                val vm = receiver as HomeActions as HomeViewModel
                // Loading for the tapped item runs in the view model's scope, and this call
                // returns at once.
                TaskLauncher.start(vm.viewModelScope, null, OwnerTask(vm, discover, null, 13), 3)
            }
            21 -> {
                val item = p1 as FollowUsItem
                val linkOpener = (receiver as HomeActions as HomeViewModel).linkOpener

                // Ordinals 0 to 3 each open one fixed link through linkOpener; any other ordinal
                // throws NoWhenBranchMatchedException.
                when (item.ordinal) {
                    0 -> linkOpener.open("https://www.tiktok.com/@exampleapp")
                    1 -> linkOpener.open("https://www.instagram.com/exampleapp/")
                    2 -> linkOpener.open("https://www.youtube.com/@exampleapp")
                    3 -> linkOpener.open("https://www.linkedin.com/company/exampleapp")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            22 -> {
                val category = p1 as ContentItem
                val vm = receiver as CatalogActions as CatalogViewModel
                // Starts the item task in the view model's scope for the tapped content item; the
                // call returns at once.
                TaskLauncher.start(vm.viewModelScope, null, ItemTask(category, vm, null, 19), 3)
            }
            23 -> {
                val category = p1 as PriraLorChartPhase

                val vm = receiver as TrackActions as TrackViewModel

                // The bottom sheet opens first, and then the selected phase moves to the tapped
                // one.
                vm.showBottomSheet(BottomSheet.PhaseDetail)
                val state = vm.trackState()
                // A phase not in the list gives index -1, which is replaced by 0, so the first
                // phase is selected.
                val targetIndex = vm.trackState().phases.indexOf(category).takeIf { it >= 0 } ?: 0
                state.selectedPhase.setIndex(targetIndex)
            }
            24 -> {
                val selectedIndex = p1 as ChartSelection

                val vm = receiver as TrackActions as TrackViewModel

                // The chart selection is published as it is; the chart state's listeners act on
                // it.
                vm.chartState.selections.publish(selectedIndex)
            }
            25 -> {
                val tabIndex = (p1 as Number).toInt()
                val vm = receiver as TrackActions as TrackViewModel
                // Tab 0 counts as going back to the hypnogram; any other index leaves it.
                val returnToHypnogram = tabIndex == 0
                // Returns with nothing changed when there is no current session, no item for it,
                // or no merge status on that item.
                val currentId = vm.trackState().currentSession() ?: return Unit
                val session   = vm.trackState().itemFor(currentId) ?: return Unit
                val conflict  = session.mergeStatus ?: return Unit

                // The new status is chosen like this: an offer when going back becomes a notice
                // with the string's text; an offer when leaving starts the background merge task
                // and clears the status; a notice starts the merge and becomes pending; anything
                // else clears the status.
                val newConflictState = when {
                    conflict is MergeOffer && returnToHypnogram -> {
                        MergeNotice(vm.context.getString(R.string.hypnograms_appear))
                    }
                    conflict is MergeOffer && !returnToHypnogram -> {
                        TaskLauncher.start(
                            vm.viewModelScope,
                            BackgroundScheduler.shared,
                            OwnerTask(vm, currentId, null, 15),
                            2
                        )
                        null
                    }
                    conflict is MergeNotice -> {
                        TaskLauncher.start(
                            vm.viewModelScope,
                            BackgroundScheduler.shared,
                            MergeTask(vm, currentId, returnToHypnogram, null),
                            2
                        )
                        MergePending
                    }
                    else -> null
                }

                // apply updated session item with new merge state
                val updatedItem = session.copy(mergeStatus = newConflictState)
                // The copy replaces the item under the session's id, so the screen reads the new
                // merge status from the items map.
                vm.trackState().items[currentId.id] = updatedItem
            }
            // Same as kinds 0 and 8: the event goes straight to the handler.
            27 -> {
                val c  = receiver as EventHandler
                val h  = p1       as Event
                c.handle(h)
            }
            28 -> {
                // Writes the setting and the visible flag together so that the debug screen and
                // the stored choice stay the same.
                val debug = p1 as Boolean
                val vm = receiver as DebugActions as DebugViewModel
                (vm.settings as AppSettingsStore).showRenleFenBeforeSleeping = debug
                (vm.uiState.renleFenVisible as ObservableValue).setValue(debug)
            }
            else -> {
                // Every kind not listed above ends here, so p1 must be a Boolean and the receiver
                // a DebugViewModel, or the casts throw.
                val debug = p1 as Boolean
                val vm = receiver as DebugActions as DebugViewModel
                (vm.settings as AppSettingsStore).debugIsOverlayVisible = debug
                (vm.uiState.overlayVisible as ObservableValue).setValue(debug)
            }
        }
        // Every branch that finishes returns Unit, which is what Function1's caller receives.
        return Unit
    }
}
