// Branches of SwitchFunction0 for kinds no file creates; kept out of the build (not-built.txt).
// At the end: the secondary constructor for kind 7, which no file calls.
package androidx.compose.foundation.text.selection

import androidx.compose.foundation.text.Handle
import app.cache.reset.CacheResetEvent
import app.calendar.CalendarGridAdapter
import calibration.CalibrationViewModel
import app.events.ListenerRegistry
import app.events.RegistryListener
import app.lambda2.SoundscapeMixerViewModel
import app.permission.MicPermissionHelper
import app.prefs.PreferenceChangeObserver
import app.themes.ThemeViewHolder
import app.time.DateConversions
import app.ui.flow.SessionViewModel
import com.dorbenor.app.model.sound.CustomSoundCategory
import com.dorbenor.app.ui.permission.mic.MicPermissionBottomSheet
import com.dorbenor.app.ui.permission.mic.MicPermissionSheetFactory
import com.dorbenor.app.ui.profile.calibration.CalibrationAudioType
import androidx.compose.runtime.State

            /**
             * Kind 0 gives an Offset for a selection container. It is Offset.Unspecified when the
             * value read into selection is null or the handle is null. For the start or end
             * handle, the manager, the magnifier size and that end of the selection are passed to
             * u1_2.b.
             */
            0 -> {
                // Magnifier center for a selection container
                val manager = target as s1_2
                val magnifierSize = (argument as MutableState<IntSize>).value
                val selection = manager.g()
                if (selection != null) {
                    when (manager.f()) {
                        null -> Offset.Unspecified
                        Handle.SelectionStart -> u1_2.b(manager, magnifierSize, selection.a)
                        Handle.SelectionEnd -> u1_2.b(manager, magnifierSize, selection.b)
                        // A Cursor handle is rejected with IllegalStateException, so only the two
                        // selection handles can yield a position in this branch.
                        Handle.Cursor -> throw IllegalStateException("SelectionContainer does not support cursor")
                    }
                } else {
                    Offset.Unspecified
                }
            }
            /**
             * Kind 1 launches the block in the given scope and returns Unit at once, without
             * waiting for the block. With CoroutineStart.DEFAULT the block is scheduled at once
             * rather than started lazily.
             */
            1 -> {
                val scope = target as CoroutineScope
                val block = argument as suspend () -> Unit
                scope.launch(start = CoroutineStart.DEFAULT) { block() }
                Unit
            }
            2 -> {
                // Magnifier center for a text field, kept on the dragged line
                val manager = target as w2_2
                val magnifierSize = (argument as MutableState<IntSize>).value
                // Each missing piece from here on ends the branch with Offset.Unspecified rather
                // than a partial position: no drag position, no or empty transformed text, no
                // handle, no layout result or no text.
                val dragPosition = manager.i() ?: return Offset.Unspecified
                val transformedText = manager.l()
                if (transformedText == null || transformedText.b.length == 0) return Offset.Unspecified
                // Cursor and SelectionStart both read the start of the range from manager.m();
                // only SelectionEnd reads its end.
                val rawOffset = when (manager.q.value as Handle?) {
                    null -> return Offset.Unspecified
                    Handle.Cursor, Handle.SelectionStart -> manager.m().b.start
                    Handle.SelectionEnd -> manager.m().b.end
                }
                val layoutResult = manager.d?.d() ?: return Offset.Unspecified
                val text = manager.d?.a?.a ?: return Offset.Unspecified
                // The handle's offset is mapped through manager.b.w and clamped to 0..text length,
                // so the line lookup below always gets an index inside the text. For example, a
                // mapped 12 in a 10-character text becomes 10.
                val textOffset = manager.b.w(rawOffset).coerceIn(0, text.b.length)
                val dragX = layoutResult.d(dragPosition).x
                val textLayout = layoutResult.a
                val multiParagraph = textLayout.b
                val line = multiParagraph.d(textOffset)
                val lineLeft = textLayout.f(line)
                val lineRight = textLayout.g(line)
                // The drag x is clamped into the line's horizontal span. min and max are taken
                // because the two edge values are not assumed to be ordered. Example: edges 20 and
                // 180 with a drag at 200 give centerX 180.
                val centerX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                // With a known magnifier size, a drag more than half its width beyond the line's
                // edge gives Unspecified. Example: width 100, dragX 240, centerX 180 gives 60 >
                // 50. The half width uses integer division, so a width of 101 also gives 50. A
                // zero size skips this test.
                if (magnifierSize != IntSize.Zero && abs(dragX - centerX) > magnifierSize.width / 2) {
                    return Offset.Unspecified
                }
                val top = multiParagraph.f(line)
                // centerY is the midpoint between the line's top and the value multiParagraph.b
                // gives for the same line. Example: 40 and 80 give (80 - 40) / 2 + 40 = 60.
                val centerY = (multiParagraph.b(line) - top) / 2 + top
                Offset(centerX, centerY)
            }
            /**
             * Kind 3 launches the block built by t_2 from the state and returns true instead of
             * Unit.
             */
            3 -> {
                val scope = target as CoroutineScope
                val state = argument as androidx.compose.material3.ib_2
                scope.launch(
                    block = androidx.compose.material3.internal.t_2(state, null, 0) as suspend CoroutineScope.() -> Unit
                )
                true
            }
            4 -> {
                // Cycle to the next session of a day that has several
                val adapter = target as CalendarGridAdapter
                val dayEntry = argument as DayEntry
                val viewModel = adapter.viewModel
                if (viewModel != null) {
                    val chartType = viewModel.uiState.value?.chartDataType
                    if (chartType != null) {
                        val count = dayEntry.sessionCount
                        if (count > 1) {
                            // The next index wraps around the day's sessions. With count 3 and
                            // selected index 2, (2 + 1) % 3 = 0, so the first session comes back.
                            // Days with a single session never get here.
                            val nextIndex = (dayEntry.selectedSessionIndex + 1) % count
                            val cache = viewModel.localDateCache
                            val date = dayEntry.date
                            val selectedIndices = cache.selectedSessionIndices
                            val current = selectedIndices[date]
                            // Nothing happens when the cached index already equals the next one.
                            // Otherwise the reset is notified first, the new index is stored in
                            // the map, and only then is the chart reload launched on
                            // Dispatchers.IO in the view model's scope.
                            if (current == null || current != nextIndex) {
                                cache.resetNotifier.notify(CacheResetEvent.SESSION_SELECTION)
                                selectedIndices[date] = nextIndex
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    viewModel.loadCalendarChart(chartType)
                                }
                            }
                        }
                    }
                }
                Unit
            }
            /**
             * Kind 5 sets the audio type and hides the picker before restartCalibration is called,
             * so the restart runs with both fields already updated.
             */
            5 -> {
                val viewModel = target as CalibrationViewModel
                val type = argument as CalibrationAudioType
                val uiState = viewModel.uiState
                uiState.audioType = type
                uiState.isAudioTypePickerVisible = false
                viewModel.restartCalibration()
                Unit
            }
            6 -> {
                val fragment = target as WakeUpSettingsFragment
                val window = argument as WakeUpWindow
                // The state is replaced by a copy in which only wakeUpWindow changes.
                fragment.viewModel.updateState { it.copy(wakeUpWindow = window) }
                Unit
            }
            7 -> {
                val state = target as a8.t_2
                val fragment = argument as androidx.fragment.app.h0_2
                // state.c(entry) runs for every entry of the list, whatever c8.g_2.n() returns.
                for (entry in state.f.a.value as Iterable<a8.o_2>) {
                    if (c8.g_2.n()) {
                        Objects.toString(entry)
                        Objects.toString(fragment)
                    }
                    state.c(entry)
                }
                Unit
            }
            8 -> {
                val node = target as d0.m_2
                val scope = argument as androidx.compose.ui.node.n0_2
                node.H = node.C.a(scope.a.g(), scope.layoutDirection, scope)
                Unit
            }
            9 -> {
                (target as Ref.ObjectRef<Any?>).element =
                    androidx.compose.ui.node.q_2.e(argument as d0.g0_2, androidx.compose.ui.layout.c1_2.a)
                Unit
            }
            10 -> {
                (target as ListenerRegistry).listeners.remove(argument as RegistryListener)
                Unit
            }
            11 -> {
                (target as c4.v_2).D0(argument as d2.d_2)
                Unit
            }
            12 -> {
                (target as (Any?) -> Any?).invoke(argument as PriraLorChartPhase)
                Unit
            }
            13 -> {
                (target as AndroidVolumeController).context.contentResolver
                    .unregisterContentObserver(argument as VolumeObserver)
                Unit
            }
            /**
             * Kind 14 always clears activeDatePicker. A null selectedDateMillis, meaning nothing
             * was picked, falls back to uiState.defaultDate().
             */
            14 -> {
                val viewModel = target as SessionViewModel
                val millis = (argument as DatePickerState).selectedDateMillis
                val uiState = viewModel.pelleRexState
                uiState.activeDatePicker = null
                val date = millis?.let { DateConversions.localDateFromMillis(Double.NaN, it) }
                    ?: uiState.defaultDate()
                uiState.selectedDate = date
                Unit
            }
            15 -> {
                // Toggle the dream type's bit in the selection mask
                val uiState = target as PelleRexUiState
                val type = argument as DreamType
                val selected = uiState.dreamTypes.contains(type)
                val bit = type.bitIndex
                // For example, bitIndex 3 on a selected type with mask 0b1010 clears the bit to
                // 0b0010. On an unselected type with mask 0b0010 it sets the bit to 0b1010.
                val mask = if (selected) {
                    uiState.dreamTypes.mask and (1 shl bit).inv()
                } else {
                    uiState.dreamTypes.mask or (1 shl bit)
                }
                uiState.dreamTypes = DreamTypeBitMap(mask)
                Unit
            }
            /**
             * Kind 16 replaces ref.element with the function's result on the old element and
             * returns that new element instead of Unit.
             */
            16 -> {
                val function = target as (Any?) -> Any?
                val ref = argument as Ref.ObjectRef<Any?>
                ref.element = function.invoke(ref.element)
                ref.element
            }
            17 -> {
                (target as (Any?) -> Any?).invoke(argument as DialogButtonType)
                Unit
            }
            /**
             * The argument is cast to c0_2 and then to i1.x_2, so it must be both. B is called
             * once for each element of the set.
             */
            18 -> {
                val set = target as MutableScatterSet<Any?>
                val composition = argument as i1.c0_2
                set.forEach { element -> (composition as i1.x_2).B(element) }
                Unit
            }
            20 -> {
                val helper = target as MicPermissionHelper
                val style = argument as MicPermissionBottomSheet.Style
                // The sheet is built with the key "key" and the given style. It is shown in the
                // helper fragment's parent fragment manager under the tag
                // "MicPermissionBottomSheet".
                MicPermissionSheetFactory.newInstance("key", style)
                    .show(helper.fragment.parentFragmentManager, "MicPermissionBottomSheet")
                Unit
            }
            21 -> {
                val scope = target as CoroutineScope
                val helper = argument as MicPermissionHelper
                scope.launch { helper.requestMicPermission() }
                Unit
            }
            22 -> {
                (target as ThemeViewHolder).onItemClick.invoke(argument as ColorThemeItem)
                Unit
            }
            /**
             * Kind 23 returns the stored size's height minus the int state, for example 300 - 40 =
             * 260.
             */
            23 -> {
                val size = argument as MutableState<IntSize>
                val offset = target as MutableIntState
                size.value.height - offset.intValue
            }
            24 -> {
                val function = target as () -> Any?
                abs((argument as MutableIntState).intValue / (function.invoke() as Number).toFloat())
            }
            /**
             * Kinds 25 and 26 do the same thing: both toggle the item's selection in the mixer.
             */
            25 -> {
                (target as SoundscapeMixerViewModel).toggleSoundSelection(argument as CustomSoundUiItem)
                Unit
            }
            26 -> {
                (target as SoundscapeMixerViewModel).toggleSoundSelection(argument as CustomSoundUiItem)
                Unit
            }
            27 -> {
                // Show only the sounds of the chosen category
                val viewModel = target as SoundscapeMixerViewModel
                val category = argument as CustomSoundCategory
                val state = viewModel.mixerState
                state.selectedCategory = category
                // The visible list is cleared and then refilled in one addAll. Category All keeps
                // every sound; any other category keeps the sounds whose categories contain it.
                val visibleSounds = state.visibleSounds
                visibleSounds.clear()
                val filtered = ArrayList<CustomSoundUiItem>()
                for (item in state.allSounds) {
                    val sound = item.sound
                    if (category == CustomSoundCategory.All || sound.categories.contains(category)) {
                        filtered.add(item)
                    }
                }
                visibleSounds.addAll(filtered)
                Unit
            }
            28 -> {
                val contentState = target as State<Any?>
                val state = argument as m0.z_2
                val content = contentState.value as m0.g_2
                // Kind 28 builds l_2 from the current range and content. The branch returns the
                // value of m0.i_2.
                val keyIndexMap = l_2(state.d.f.value as IntRange, content)
                m0.i_2(state, content, keyIndexMap)
            }
            else -> {
                (target as SharedPreferences)
                    .unregisterOnSharedPreferenceChangeListener(argument as PreferenceChangeObserver)
                // Any kind without its own branch lands in the else branch, including 19, and
                // unregisters the preference listener there.
                Unit
            }

    /**
     * Builds kind 7 with state in the target slot and fragment in the argument slot; entry and
     * navigator are taken but not passed on.
     */
    constructor(
        entry: a8.o_2,
        state: a8.t_2,
        navigator: c8.g_2,
        fragment: androidx.fragment.app.h0_2,
    ) : this(7, state, fragment)

