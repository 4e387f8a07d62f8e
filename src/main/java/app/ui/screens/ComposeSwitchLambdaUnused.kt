// Branches of ComposeSwitchLambda for kinds no file creates; kept out of the build (not-built.txt).
// The kept kind 22 is created by app/ui/freesounds/FreeSoundsScreenKt.kt; 26 waits in ComposeSwitchLambdaPending.kt.
// The other imports these branches use are ComposeSwitchLambda.kt's.
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.text.selection.a0_2
import androidx.compose.foundation.text.selection.n0_2
import androidx.compose.foundation.text.selection.s0_2
import androidx.compose.foundation.text.selection.w2_2
import androidx.compose.foundation.text.selection.y1_2
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.material3.e2_2
import androidx.compose.material3.m4_2
import androidx.compose.material3.n3_2
import androidx.compose.material3.o9_2
import androidx.compose.material3.q3_2
import androidx.compose.material3.r3_2
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.r6_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextRange
import audio.AudioSink
import avatar.AvatarActions
import avatar.AvatarState
import app.screen.Buttons
import calibration.CalibrationActions
import calibration.CalibrationState
import com.google.firebase.messaging.h_2
import com.google.firebase.messaging.v_2
import com.dorbenor.app.ui.discover.DiscoverItem
import com.dorbenor.app.ui.permission.mic.MicPermissionBottomSheet
import composables.ScreenContents
import androidx.compose.runtime.IntState
import composeruntime.MutableValue
import composeruntime.ObserverHolder
import composeruntime.PausedScope
import composeruntime.RememberedEntry
import composeruntime.ReusableEntry
import composeruntime.SlotEditor
import composeruntime.SlotTools
import config.ConfigComponents
import config.ConfigState
import config.RememberTracker
import coroutines.TaskScope
import dashboard.DashboardState
import dashboardactions.DashboardActions
import devsettings.DevAction
import devsettings.DevSettingsController
import devsettings.DevSettingsRows
import dialoghost.DialogHost
import app.dorbenor.jobs.DialogState
import gestures.ScrollConsumer
import icons.VectorIcon
import intro.IntroScreens
import q1.g_2 as ComposableLambdas
import lambdas.RestartableLambda
import layoutconstraints.LayoutConstraints
import layoutmodel.HeaderModel
import menu.ContextMenuScope
import micdialog.MicDialogs
import modifiers.UiModifier
import navargs.NavArgs
import onboarding.OnboardingActions
import onboarding.OnboardingPager
import onboardingheader.OnboardingHeader
import permissions.PermissionDialog
import permissions.PermissionViewModel
import popups.Popup
import profile.ProfileActions
import purchase.PurchaseActions
import purchase.PurchaseState
import purchaseflow.PurchaseCallbacks
import runtimecollections.ObserverSet
import segments.SegmentItem
import segments.SegmentRow
import strings.StringTools
import timing.Timestamp
import titles.TitleState
import titles.TitleViews
import java.nio.ByteBuffer

/**
 * Dispatches on switchIndex to one body below, reading capturedFirst and capturedSecond as the
 * captured values and p1, p2 as the two call arguments. Most branches take p1 as the composer and
 * p2 as change flags, but kinds 1, 12, 14, 18, 21 and 25 take other argument types. Every cast
 * throws ClassCastException when a caller passes a different type.
 */
internal fun ComposeSwitchLambda.invokeUnused(p1: Any?, p2: Any?): Any? {
        // Marker that rememberedValue returns for a slot not yet written. Each remember block
        // below compares against it with ===, so only that exact object counts as empty.
        val EMPTY = ComposerDefaults.empty
        when (switchIndex) {
            0 -> {
                val qState = capturedFirst as FloatSerializer
                val vm = capturedSecond as SettingsViewModelHolder
                val composer = p1 as UiComposer
                val flags = p2 as Int
                // The first argument is the low bit of flags; the second is whether the two low
                // bits differ from 2. For flags 2 it is false; for flags 0, 1 or 3 it is true.
                // When shouldExecute returns false, the branch skips the group instead of emitting
                // the options.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The label list is written into the slot on the first pass and read back on
                    // later passes, so the same List instance serves every recomposition.
                    val sources = composer.rememberedValue()
                    val sourceList = if (sources === EMPTY) {
                        val s2 = listOf("Firebase", "Defaults")
                        composer.updateRememberedValue(s2)
                        s2
                    } else {
                        sources
                    }
                    (sourceList as List<*>).forEachIndexed { index, label ->
                        val state = qState.selectedIndex as IntState
                        // The state's int is read again for each option. An option is selected
                        // when its position matches that int: with the state at 1, "Defaults" is
                        // selected and "Firebase" is not.
                        val selected = index == state.getIntValue()
                        // Using or rather than || runs both changed checks on every pass, so the
                        // composer sees the same sequence of checks each time.
                        val changed = composer.changed(vm) or composer.changedInt(index)
                        val prev = composer.rememberedValue()
                        // A new DeferredActionLambda is built only when the holder or the index
                        // changed, or the slot is still empty. Otherwise the stored lambda is
                        // reused, which keeps the click action's identity stable between passes.
                        val action = if (changed || prev === EMPTY) {
                            val newLambda = DeferredActionLambda(vm, index, 1)
                            composer.updateRememberedValue(newLambda)
                            newLambda
                        } else {
                            prev
                        }
                        LocalMinimumInteractiveComponentSize
                        o9_2.a(
                            selected,
                            action as Function0<*>,
                            MinimumInteractiveModifier.a,
                            false,
                            0L,
                            0L,
                            ComposableLambdas.remember(-978527909, LabelTextLambda(label as String, 0), composer),
                            composer,
                            12583296,
                            120,
                        )
                    }
                } else {
                    // Taken when shouldExecute is false: the options emitted before are left as
                    // they were.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val containerState = capturedFirst as w2_2
                val scope = capturedSecond as TaskScope
                val menuScope = p1 as ContextMenuScope
                val context = p2 as Context
                // This cast throws when containerState.l.value holds anything but a Boolean.
                val enabled = containerState.l.value as Boolean
                val text = containerState.l()
                var resolvedRect: TextRange? = null
                // The label stays null when containerState.l() returns null.
                val label = text?.b
                val current = containerState.v
                // resolvedRect is set only when containerState.v is non-null; otherwise the menu
                // call receives null for it.
                if (current != null) {
                    val range = current.a
                    val mapping = containerState.b
                    // The range packs two 32-bit offsets into one Long, the upper half first and
                    // the lower half second. Each offset goes through mapping.w before the two are
                    // recombined. For example, (3 shl 32) or 7 yields 3 and 7, which are mapped
                    // separately.
                    val mapped = androidx.compose.ui.text.r_2.b(
                        mapping.w((range shr 32).toInt()),
                        mapping.w((range and 0xFFFFFFFFL).toInt()),
                    )
                    resolvedRect = TextRange(mapped)
                }
                // A new s0_2 is built on each invocation from containerState, the scope and the
                // context.
                a0_2.a(
                    menuScope, context,
                    enabled,
                    label,
                    resolvedRect,
                    containerState.i,
                    s0_2(containerState, scope, context, 1),
                )
                return Unit
            }
            // This branch re-invokes q3State.a with the captured entry. p2 is cast only to check
            // its type, and its value is discarded. The composable receives ChangedFlags.update(1)
            // instead. Kinds 3 to 11, 13, 16, 17, 19, 20, 23 and 24 repeat this shape with other
            // callees.
            2 -> {
                val q3State = capturedFirst as q3_2
                val entry = capturedSecond as v_2
                val composer = p1 as UiComposer
                p2 as Int
                q3State.a(entry, composer, ChangedFlags.update(1))
                return Unit
            }
            3 -> {
                val r3State = capturedFirst as r3_2
                val r6State = capturedSecond as r6_2
                val composer = p1 as UiComposer
                p2 as Int
                r3State.a(r6State, composer, ChangedFlags.update(1))
                return Unit
            }
            4 -> {
                val calibrationState = capturedFirst as CalibrationState
                val calibrationActions = capturedSecond as CalibrationActions
                val composer = p1 as UiComposer
                p2 as Int
                ScreenContents.CalibrationContent(calibrationState, calibrationActions, composer, ChangedFlags.update(1))
                return Unit
            }
            5 -> {
                val navArgs = capturedFirst as NavArgs
                val purchaseActions = capturedSecond as PurchaseActions
                val composer = p1 as UiComposer
                p2 as Int
                IntroScreens.content(navArgs, purchaseActions, composer, ChangedFlags.update(1))
                return Unit
            }
            6 -> {
                val purchaseState = capturedFirst as PurchaseState
                val callbacks = capturedSecond as PurchaseCallbacks
                val composer = p1 as UiComposer
                p2 as Int
                android.support.v4.media.session.a_2.e(purchaseState, callbacks, composer, ChangedFlags.update(1))
                return Unit
            }
            7 -> {
                val iconPainter = capturedFirst as VectorIcon
                val colorName = capturedSecond as String
                val composer = p1 as UiComposer
                val flags = p2 as Int
                // The same flags test as kind 0 decides between drawing the icon and skipping the
                // group.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    m4_2.b(iconPainter, colorName, null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val itemData = capturedFirst as DiscoverItem
                val onClick = capturedSecond as Function0<*>
                val composer = p1 as UiComposer
                p2 as Int
                ScreenContents.DiscoverItemButton(itemData, onClick, composer, ChangedFlags.update(1))
                return Unit
            }
            9 -> {
                val viewModel = capturedFirst as PermissionViewModel
                val dialog = capturedSecond as PermissionDialog
                val composer = p1 as UiComposer
                p2 as Int
                MicDialogs.content(viewModel, dialog, composer, ChangedFlags.update(1))
                return Unit
            }
            10 -> {
                val viewModel = capturedFirst as h_2
                val dialogState = capturedSecond as DialogState
                val composer = p1 as UiComposer
                p2 as Int
                DialogHost.content(viewModel, dialogState, composer, ChangedFlags.update(1))
                return Unit
            }
            11 -> {
                val segmentRow = capturedFirst as SegmentRow
                val segmentItem = capturedSecond as SegmentItem
                val composer = p1 as UiComposer
                p2 as Int
                segmentRow.content(segmentItem, composer, ChangedFlags.update(1))
                return Unit
            }
            // Unlike most branches, kinds 12, 14 and 18 take no composer. Their p1 and p2 are
            // plain values passed by the caller.
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val ref = capturedFirst as Ref.ObjectRef<Any?>
                val sink = capturedSecond as AudioSink
                val bytes = p1 as ByteBuffer
                val time = p2 as Timestamp
                // The timestamp is stored in the shared reference before the buffer is written.
                // Whoever reads ref.element afterwards therefore sees the time that came with the
                // latest buffer given to the sink.
                ref.element = time
                sink.write(bytes)
                return Unit
            }
            13 -> {
                val popup = capturedFirst as Popup
                val modifier = capturedSecond as UiModifier
                val composer = p1 as UiComposer
                p2 as Int
                popup.content(modifier, composer, ChangedFlags.update(1))
                return Unit
            }
            14 -> {
                // offsetRef keeps the running amount already applied, and the consumer is shown
                // only the part of delta beyond it. Example: offset 2 and delta 5 call consume(3).
                // If consume returns 3, offset becomes 5; if it returns 1, offset becomes 3. p2 is
                // cast but not used.
                val offsetRef = capturedFirst as Ref.FloatRef
                val consumer = capturedSecond as ScrollConsumer
                val delta = p1 as Float
                p2 as Float
                val offset = offsetRef.element
                offsetRef.element = consumer.consume(delta - offset) + offset
                return Unit
            }
            15 -> {
                val configState = capturedFirst as ConfigState
                val sheetState = capturedSecond as n3_2
                val composer = p1 as UiComposer
                val flags = p2 as Int
                // The flags test matches kind 0's.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The click action is rebuilt when configState reports a change or sheetState
                    // is a different instance. Otherwise the stored y1_2 is reused.
                    val changed = composer.changed(configState) or composer.changedInstance(sheetState)
                    val prev = composer.rememberedValue()
                    val onClick = if (changed || prev === EMPTY) {
                        val newLambda = y1_2(14, configState, sheetState)
                        composer.updateRememberedValue(newLambda)
                        newLambda
                    } else {
                        prev
                    }
                    Buttons.button(
                        onClick as Function0<*>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        ConfigComponents.buttonContent,
                        composer,
                        12582912,
                        126,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val tracker = capturedFirst as RememberTracker
                val configState = capturedSecond as ConfigState
                val composer = p1 as UiComposer
                p2 as Int
                ConfigComponents.content(tracker, configState, composer, ChangedFlags.update(1))
                return Unit
            }
            17 -> {
                val entry = capturedFirst as v_2
                val titleState = capturedSecond as TitleState
                val composer = p1 as UiComposer
                p2 as Int
                TitleViews.content(entry, titleState, composer, ChangedFlags.update(1))
                return Unit
            }
            18 -> {
                val pair = capturedFirst as IntArray
                val touchEvent = capturedSecond as MutableValue
                // p1 chooses which of the two counters receives p2. An index outside 0..1 throws
                // ArrayIndexOutOfBoundsException. Example: [0, 0] with p1 0 and p2 5 becomes [5,
                // 0], and the value is set to true.
                pair[p1 as Int] = p2 as Int
                touchEvent.setValue(pair[0] > pair[1])
                return Unit
            }
            19 -> {
                val dashboardState = capturedFirst as DashboardState
                val retryAction = capturedSecond as DashboardActions
                val composer = p1 as UiComposer
                p2 as Int
                android.support.v4.media.session.a_2.j(dashboardState, retryAction, composer, ChangedFlags.update(1))
                return Unit
            }
            20 -> {
                val pagerState = capturedFirst as OnboardingPager
                val onboardingState = capturedSecond as OnboardingActions
                val composer = p1 as UiComposer
                p2 as Int
                OnboardingHeader.content(pagerState, onboardingState, composer, ChangedFlags.update(1))
                return Unit
            }
            21 -> {
                val tracker = capturedFirst as RememberTracker
                val slots = capturedSecond as SlotEditor
                val slotIndex = p1 as Int
                // Handles the entry p2 at slotIndex according to its type. A p2 of any other type
                // is left untouched.
                when {
                    // An observer holder is only queued in the tracker's pending set; its slot is
                    // not cleared.
                    p2 is ObserverHolder -> (tracker.pending as ObserverSet).add(p2)
                    p2 is RememberedEntry -> {
                        // Entries wrapping a ReusableEntry stay in their slot and are not
                        // forgotten.
                        if (p2.wrapped !is ReusableEntry) {
                            SlotTools.clearSlot(slots, slotIndex, p2)
                            tracker.forget(p2)
                        }
                    }
                    p2 is PausedScope -> {
                        // The slot is cleared before the scope is deactivated, just as the
                        // remembered entry above is cleared before tracker.forget.
                        SlotTools.clearSlot(slots, slotIndex, p2)
                        p2.deactivate()
                    }
                }
                return Unit
            }
            23 -> {
                val headerModel = capturedFirst as HeaderModel
                val profileActions = capturedSecond as ProfileActions
                val composer = p1 as UiComposer
                p2 as Int
                android.support.v4.media.session.a_2.m(headerModel, profileActions, composer, ChangedFlags.update(1))
                return Unit
            }
            24 -> {
                val avatarState = capturedFirst as AvatarState
                val avatarActions = capturedSecond as AvatarActions
                val composer = p1 as UiComposer
                p2 as Int
                com.google.common.reflect.a_2Screens.c(avatarState, avatarActions, composer, ChangedFlags.update(1))
                return Unit
            }
            // This is the only branch whose result is not Unit: it returns whatever
            // measurePolicy.a produces.
            25 -> {
                val measurePolicy = capturedFirst as MeasurePolicy
                val content = capturedSecond as RestartableLambda
                val measureScope = p1 as androidx.compose.ui.layout.s1_2
                val constraints = p2 as LayoutConstraints
                // The scope is built from this pass's measure scope and raw constraints, so the
                // content sees the constraints of the current measurement.
                val boxScope = androidx.compose.foundation.layout.BoxWithConstraintsScope(measureScope, constraints.value)
                val seedValue = Unit
                val block = n0_2(11, content, boxScope)
                // The object returned by measureScope.p for the Unit key and the wrapped content
                // becomes measurePolicy.a's second argument, together with the same constraints
                // value.
                return measurePolicy.a(
                    measureScope,
                    measureScope.p(seedValue, RestartableLambda(-431986394, block, true)),
                    constraints.value,
                )
            }
            27 -> {
                val permission = capturedFirst as DevSettingsController
                val billingState = capturedSecond as MutableValue
                val composer = p1 as UiComposer
                val flags = p2 as Int
                // The rows below follow a fixed order. Each rememberedValue read pairs with the
                // slot the previous pass wrote in that order, so adding, removing or reordering
                // rows changes which stored action each row gets back.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Every DevAction row, and each per-style row, is keyed on the controller. A
                    // new controller instance that reports a change rebuilds these actions on the
                    // next pass.
                    val changed = composer.changed(permission)
                    val prev = composer.rememberedValue()
                    val action = if (changed || prev === EMPTY) {
                        val newLambda = DevAction(permission, 14)
                        composer.updateRememberedValue(newLambda)
                        newLambda
                    } else {
                        prev
                    }
                    DevSettingsRows.row(action as Function0<*>, "Permissions", false, composer, 48, 4)
                    // The per-style rows sit in their own replace group, closed by
                    // endGroup(false). The varying number of rows from Style.entries is therefore
                    // confined to that group, and the rows after it keep their positions.
                    composer.startReplaceGroup(-2026927832)
                    val styles = composer.rememberedValue()
                    val styleList = if (styles === EMPTY) {
                        // The entries list is stored once and reused on later passes.
                        val s = MicPermissionBottomSheet.Style.entries
                        composer.updateRememberedValue(s)
                        s
                    } else {
                        styles
                    }
                    @Suppress("UNCHECKED_CAST")
                    for (style in styleList as Iterable<MicPermissionBottomSheet.Style>) {
                        // Each style's action is keyed on both the controller and the style's
                        // ordinal, so every style row keeps its own lambda.
                        val changed2 = composer.changed(permission) or composer.changedInt(style.ordinal)
                        val prev2 = composer.rememberedValue()
                        val action2 = if (changed2 || prev2 === EMPTY) {
                            val newLambda = y1_2(20, permission, style)
                            composer.updateRememberedValue(newLambda)
                            newLambda
                        } else {
                            prev2
                        }
                        DevSettingsRows.row(
                            action2 as Function0<*>,
                            StringTools.join("MicPermission", style.name),
                            false,
                            composer,
                            0,
                            4,
                        )
                    }
                    composer.endGroup(false)
                    val changed3 = composer.changed(permission)
                    val prev3 = composer.rememberedValue()
                    val notifAction = if (changed3 || prev3 === EMPTY) {
                        val newLambda = DevAction(permission, 15)
                        composer.updateRememberedValue(newLambda)
                        newLambda
                    } else {
                        prev3
                    }
                    DevSettingsRows.row(notifAction as Function0<*>, "NotificationsPermission", false, composer, 48, 4)
                    val changed4 = composer.changed(permission)
                    val prev4 = composer.rememberedValue()
                    val placeAction = if (changed4 || prev4 === EMPTY) {
                        val newLambda = DevAction(permission, 16)
                        composer.updateRememberedValue(newLambda)
                        newLambda
                    } else {
                        prev4
                    }
                    DevSettingsRows.row(placeAction as Function0<*>, "DevicePlacement", false, composer, 48, 4)
                    val changed5 = composer.changed(permission)
                    val prev5 = composer.rememberedValue()
                    val sessionAction = if (changed5 || prev5 === EMPTY) {
                        val newLambda = DevAction(permission, 17)
                        composer.updateRememberedValue(newLambda)
                        newLambda
                    } else {
                        prev5
                    }
                    DevSettingsRows.row(sessionAction as Function0<*>, "Incomplete Session", false, composer, 48, 4)
                    val changed6 = composer.changed(permission)
                    val prev6 = composer.rememberedValue()
                    val mattressAction = if (changed6 || prev6 === EMPTY) {
                        val newLambda = DevAction(permission, 18)
                        composer.updateRememberedValue(newLambda)
                        newLambda
                    } else {
                        prev6
                    }
                    DevSettingsRows.row(mattressAction as Function0<*>, "Mattress Warning", false, composer, 48, 4)
                    // This action has no changed check. It is built once from the first
                    // billingState seen and kept while the slot lives, even if a later pass
                    // captures a different billingState.
                    val prev7 = composer.rememberedValue()
                    val billingAction = if (prev7 === EMPTY) {
                        val newLambda = e2_2(3, billingState)
                        composer.updateRememberedValue(newLambda)
                        newLambda
                    } else {
                        prev7
                    }
                    DevSettingsRows.row(billingAction as Function0<*>, "Billing offline", false, composer, 54, 4)
                    val changed7 = composer.changed(permission)
                    val prev8 = composer.rememberedValue()
                    val storageAction = if (changed7 || prev8 === EMPTY) {
                        val newLambda = DevAction(permission, 19)
                        composer.updateRememberedValue(newLambda)
                        newLambda
                    } else {
                        prev8
                    }
                    DevSettingsRows.row(storageAction as Function0<*>, "Storage dialog", false, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val title = capturedFirst as String
                val content = capturedSecond as RestartableLambda
                val composer = p1 as UiComposer
                p2 as Int
                // This branch passes ChangedFlags.update(55), where the other restart branches
                // pass 1.
                DevSettingsRows.section(title, content, composer, ChangedFlags.update(55))
                return Unit
            }
        }
        // A switchIndex with no branch above, such as 22 or 26, reaches this return and has no
        // effect.
        return Unit
}
