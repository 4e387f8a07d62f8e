// Branches of s0_2 whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// Kind 18: created by app/navigation/DispatchingLambdaPending.kt (not built); its body needs androidx.compose.ui.text.input.j_2 and h0_2 (exist nowhere).
// Kind 19 (with applyKeyCommand): created by app/audiofiles/CallbackDispatcher.kt (not built); its body needs KeyInputHandler, textinput.*, EditorState (exist nowhere).
// Moved verbatim from s0_2.kt.
package androidx.compose.foundation.text.selection

import androidx.compose.ui.text.*
import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.material3.i8_2
import androidx.compose.material3.ib_2
import androidx.compose.material3.p3_2
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer

import actions.EntryActions
import animation.AnimatedValue
import androidx.compose.animation.core.AnimationScope
import async.Cancellations
import async.Scope
import async.Task
import channels.EventChannel
import checks.Preconditions
import clicks.ItemClickHandler
import clipboard.ClipContent
import com.dorbenor.app.analytics.AnalyticsEvents
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.SleepRating
import com.dorbenor.app.ui.permission.mic.MicPermissionBottomSheet
import com.dorbenor.app.ui.sounds.SoundsHeader
import com.dorbenor.ui.bar.BarState
import com.dorbenor.ui.widget.VideoPlayerScale
import composable.ComposableBlock
import disposables.ObserverDisposable
import display.DisplayPreferences
import drawing.DrawingScope
import drawing.FillStyle
import drawing.PaintStyle
import edits.EditCommand
import formatting.NumberFormatting
import fragments.FragmentObserverRegistry
import geometry.Bounds
import graphics.BrushFill
import graphics.ColorPaint
import graphics.ColorValue
import graphics.DrawCanvas
import graphics.ShadowStyle
import grouping.GroupedItems
import history.HistoryCallbacks
import history.HistoryItemKey
import historyrows.HistoryRowContent
import immutable.FrozenList
import keys.ItemKey
import lazylist.ListScope
import links.LinkNode
import listing.ListingState
import listing.StateObserver
import menu.MenuComponent
import menu.MenuItem
import menu.MenuKeys
import menu.MenuModel
import menu.MenuSeparator
import menu.MenuSession
import menu.MenuTextActions
import menubuilder.MenuScope
import messages.Payload
import navigation.EntryStack
import navigation.NavEntry
import packing.Packing
import payloads.PayloadConfig
import payloads.PayloadRouter
import playback.PlaybackViewModel
import popup.PopupBuilder
import popup.PopupDivider
import properties.ActionKeys
import properties.LabeledAction
import properties.PropertyReceiver
import properties.PropertyStore
import ratings.SleepRatings
import requests.RequestInfo
import rounding.Rounding
import rows.EntryRowContent
import saveable.RegistryEntryDisposer
import saveable.SavedHolder
import saveable.StateRegistry
import scrolling.ContentScroller
import scrolling.DragNode
import scrolling.DragStopped
import scrolling.FlingConfig
import scrolling.ScrollConsumer
import androidx.compose.foundation.gestures.ScrollScope
import scrolling.ScrollTarget
import sessions.SessionItemContent
import sessions.SessionListState
import settings.SettingsState
import sleepdata.MergeStates
import sleepdata.SleepRecord
import snapshots.ObservableList
import sounds.SoundsCallbacks
import sqlite.SqlConnection
import sqlite.SqlStatement
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.IntState
import state.ReadableValue
import state.SnapshotValue
import state.ValueState
import textinput.EditorState
import textinput.KeyCommandMapping
import textinput.KeyInputHandler
import textinput.LayoutResultProxy
import textprocessing.ProcessTextMenu
import textstyle.DecorationStyle
import textstyle.ForegroundStyle
import textstyle.NoForeground
import time.TimeSpan
import tracks.Track
import units.OffsetValue
import units.ScaleDensity
import units.SizeValue
import units.VelocityValue
import velocity.AxisVelocity
import velocity.PointerVelocity
import velocity.VelocityTracking
import videoview.VideoSurface

import kotlin.jvm.internal.Ref

/**
 * Shared lambda implementation: [kind] selects which body runs, the three captured values are kept in
 * [arg1], [arg2] and [arg3].
 */
class s0_2Pending(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    // Applies a hardware key command to the prepared selection.
    private fun applyKeyCommand(target: Any?): Any? {
        // The three captured values must be a KeyCommand, a KeyInputHandler and a Ref.BooleanRef,
        // and target must be a k2_2. Any other type throws ClassCastException on these casts.
        val command = arg1 as KeyCommand
        val handler = arg2 as KeyInputHandler
        // consumed is the Ref.BooleanRef captured when this lambda was built. Commands 26 and 27
        // write to its element, which is how a result reaches the caller, since this method itself
        // always returns Unit.
        val consumed = arg3 as Ref.BooleanRef
        val selection = target as k2_2
        // restored stays null unless undo (46) or redo (47) takes a stored value off a stack.
        // onValueChange is called only in that case.
        var restored: androidx.compose.ui.text.input.TextFieldValue? = null
        // The ordinal goes through the KeyCommandMapping switch table before branching, so the
        // case numbers below are table entries, not ordinals. A table value outside 1..49 throws
        // NoWhenBranchMatchedException.
        when (KeyCommandMapping.`$SwitchMap$androidx$compose$foundation$text$KeyCommand`[command.ordinal]) {
            // Cases 1 to 3 go straight to the handler's selectionManager and never touch the k2_2
            // target.
            1 -> handler.selectionManager.d(false)
            2 -> handler.selectionManager.o()
            3 -> handler.selectionManager.f()
            4 -> {
                // selection.e.a is cleared first. The move below runs only for non-empty text, so
                // on empty text clearing e.a is the only effect.
                selection.e.a = null
                if (selection.g.b.length > 0) {
                    // When TextRange.c holds on the range, i() does the move. Otherwise the range
                    // collapses to one end, chosen by f(). For example, y(3, 3) leaves the start
                    // and end both at 3.
                    if (TextRange.c(selection.f)) {
                        selection.i()
                    } else if (selection.f()) {
                        val start = TextRange.f(selection.f)
                        selection.y(start, start)
                    } else {
                        val end = TextRange.e(selection.f)
                        selection.y(end, end)
                    }
                }
            }
            // Mirrors case 4 with the same TextRange.c test and the same clear of e.a, but calls
            // q() instead of i(). The f() result also picks the opposite end: the end when true,
            // the start when false.
            5 -> {
                selection.e.a = null
                if (selection.g.b.length > 0) {
                    if (TextRange.c(selection.f)) {
                        selection.q()
                    } else if (selection.f()) {
                        val end = TextRange.e(selection.f)
                        selection.y(end, end)
                    } else {
                        val start = TextRange.f(selection.f)
                        selection.y(start, start)
                    }
                }
            }
            // Cases 6 to 9 and 14 to 17 each pass straight to one k2_2 method with no length check
            // here. Cases 31 to 38 repeat these same calls and then add x().
            6 -> selection.j()
            7 -> selection.r()
            8 -> selection.o()
            9 -> selection.l()
            // Cases 10 and 11 differ only in the sign passed to g along with the c layout. When
            // the text is empty or c is null nothing happens; otherwise the range collapses to the
            // returned offset.
            10 -> {
                if (selection.g.b.length > 0) {
                    val layout = selection.c
                    if (layout != null) {
                        val offset = selection.g(layout, -1)
                        selection.y(offset, offset)
                    }
                }
            }
            11 -> {
                if (selection.g.b.length > 0) {
                    val layout = selection.c
                    if (layout != null) {
                        val offset = selection.g(layout, 1)
                        selection.y(offset, offset)
                    }
                }
            }
            // Cases 12 and 13 follow the same pattern as 10 and 11, but call h with the
            // LayoutResultProxy held in i.
            12 -> {
                if (selection.g.b.length > 0) {
                    val proxy: LayoutResultProxy? = selection.i
                    if (proxy != null) {
                        val offset = selection.h(proxy, -1)
                        selection.y(offset, offset)
                    }
                }
            }
            13 -> {
                if (selection.g.b.length > 0) {
                    val proxy: LayoutResultProxy? = selection.i
                    if (proxy != null) {
                        val offset = selection.h(proxy, 1)
                        selection.y(offset, offset)
                    }
                }
            }
            14 -> selection.w()
            15 -> selection.t()
            16 -> selection.u()
            17 -> selection.v()
            // After clearing e.a, this collapses the range to offset 0. On empty text only the
            // clear takes place.
            18 -> {
                selection.e.a = null
                if (selection.g.b.length > 0) {
                    selection.y(0, 0)
                }
            }
            19 -> selection.s()
            // Cases 20 to 25 build an EditCommand from a constant and let the k2_2 turn it into
            // edits. A null result means nothing is applied to the handler.
            20 -> {
                val edits = selection.a(EditCommand(16))
                if (edits != null) {
                    handler.applyEdits(edits)
                }
            }
            21 -> {
                val edits = selection.a(EditCommand(17))
                if (edits != null) {
                    handler.applyEdits(edits)
                }
            }
            22 -> {
                val edits = selection.a(EditCommand(18))
                if (edits != null) {
                    handler.applyEdits(edits)
                }
            }
            23 -> {
                val edits = selection.a(EditCommand(19))
                if (edits != null) {
                    handler.applyEdits(edits)
                }
            }
            24 -> {
                val edits = selection.a(EditCommand(20))
                if (edits != null) {
                    handler.applyEdits(edits)
                }
            }
            25 -> {
                val edits = selection.a(EditCommand(21))
                if (edits != null) {
                    handler.applyEdits(edits)
                }
            }
            26 -> {
                // In a multi-line field the key inserts a newline edit. In a single-line field it
                // instead runs the handler's imeAction and stores the result of runAction in
                // consumed.
                if (!handler.singleLine) {
                    handler.applyEdits(listOf(androidx.compose.ui.text.input.a_2("\n", 1)))
                } else {
                    val layoutState = handler.fieldState.layoutState
                    val imeAction = handler.imeAction
                    consumed.element = layoutState.input.actionRunner.runAction(imeAction)
                }
            }
            27 -> {
                if (!handler.singleLine) {
                    handler.applyEdits(listOf(androidx.compose.ui.text.input.a_2("\t", 1)))
                } else {
                    // A single-line field does not insert a tab, so consumed is set to false to
                    // report the key as not handled.
                    consumed.element = false
                }
            }
            // The range spans from 0 to the text length; for example, text "abc" gives y(0, 3).
            // Empty text leaves the range alone after e.a is cleared.
            28 -> {
                selection.e.a = null
                val text = selection.g
                if (text.b.length > 0) {
                    selection.y(0, text.b.length)
                }
            }
            // Cases 29 to 44 pair a move from the cases above with a trailing x(). The x() call
            // sits outside the length and null-layout checks, so it runs even when the move itself
            // was skipped.
            29 -> {
                selection.i()
                selection.x()
            }
            30 -> {
                selection.q()
                selection.x()
            }
            31 -> {
                selection.j()
                selection.x()
            }
            32 -> {
                selection.r()
                selection.x()
            }
            33 -> {
                selection.o()
                selection.x()
            }
            34 -> {
                selection.l()
                selection.x()
            }
            35 -> {
                selection.w()
                selection.x()
            }
            36 -> {
                selection.t()
                selection.x()
            }
            37 -> {
                selection.u()
                selection.x()
            }
            38 -> {
                selection.v()
                selection.x()
            }
            39 -> {
                if (selection.g.b.length > 0) {
                    val layout = selection.c
                    if (layout != null) {
                        val offset = selection.g(layout, -1)
                        selection.y(offset, offset)
                    }
                }
                selection.x()
            }
            40 -> {
                if (selection.g.b.length > 0) {
                    val layout = selection.c
                    if (layout != null) {
                        val offset = selection.g(layout, 1)
                        selection.y(offset, offset)
                    }
                }
                selection.x()
            }
            41 -> {
                if (selection.g.b.length > 0) {
                    val proxy: LayoutResultProxy? = selection.i
                    if (proxy != null) {
                        val offset = selection.h(proxy, -1)
                        selection.y(offset, offset)
                    }
                }
                selection.x()
            }
            42 -> {
                if (selection.g.b.length > 0) {
                    val proxy: LayoutResultProxy? = selection.i
                    if (proxy != null) {
                        val offset = selection.h(proxy, 1)
                        selection.y(offset, offset)
                    }
                }
                selection.x()
            }
            43 -> {
                selection.e.a = null
                if (selection.g.b.length > 0) {
                    selection.y(0, 0)
                }
                selection.x()
            }
            44 -> {
                selection.s()
                selection.x()
            }
            // The range collapses onto the int in the low 32 bits of the packed Long in f. For
            // example, a packed value of 0x0000000300000007 yields y(7, 7).
            45 -> {
                selection.e.a = null
                if (selection.g.b.length > 0) {
                    val range = selection.f
                    val end = (range and 0xffffffffL).toInt()
                    selection.y(end, end)
                }
            }
            // The current value, built from h, g and f, is recorded before the undo stack is read.
            46 -> {
                handler.undoHistory?.record(
                    androidx.compose.ui.text.input.TextFieldValue.a(selection.h, selection.g, selection.f, 4)
                )
                val history = handler.undoHistory
                if (history != null) {
                    // Undo needs at least two nodes. The top node moves to the redo stack, and the
                    // node after it becomes both the new top and the restored value. With a single
                    // node nothing is popped and onValueChange is not called.
                    val top = history.undoStack
                    if (top != null) {
                        val previous = top.next as LinkNode?
                        if (previous != null) {
                            history.undoStack = previous
                            // storedCharacters drops by the length of the popped value's a.b
                            // string. For example, popping a value whose text is "hello" subtracts
                            // 5.
                            history.storedCharacters -= (top.value as androidx.compose.ui.text.input.TextFieldValue).a.b.length
                            val current = top.value as androidx.compose.ui.text.input.TextFieldValue
                            val redo = history.redoStack
                            // The popped value is pushed as a new LinkNode in front of the old
                            // redo list.
                            history.redoStack = LinkNode(25, redo, current)
                            restored = previous.value as androidx.compose.ui.text.input.TextFieldValue
                        }
                    }
                    if (restored != null) {
                        handler.onValueChange.invoke(restored)
                    }
                }
            }
            // Redo reverses the undo move. The top of redoStack is popped and pushed onto
            // undoStack, its text length is added back to storedCharacters, and that same value is
            // restored. An empty or missing redo stack changes nothing.
            47 -> {
                val history = handler.undoHistory
                if (history != null) {
                    val top = history.redoStack
                    if (top != null) {
                        history.redoStack = top.next as LinkNode?
                        val current = top.value as androidx.compose.ui.text.input.TextFieldValue
                        val undo = history.undoStack
                        history.undoStack = LinkNode(25, undo, current)
                        val stored = history.storedCharacters
                        history.storedCharacters = current.a.b.length + stored
                        restored = top.value as androidx.compose.ui.text.input.TextFieldValue
                    }
                    if (restored != null) {
                        handler.onValueChange.invoke(restored)
                    }
                }
            }
            // Table entries 48 and 49 are accepted but do nothing, so they reach the Unit return
            // instead of throwing.
            48, 49 -> {
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // kind picks the body. Every kind not listed, including negative values, throws
        // NoWhenBranchMatchedException here.
        return when (kind) {
            // kind 18 runs the list of commands in p1 through the j_2 processor. It then hands the
            // new value first to the session held in the ObjectRef, if there is one, and then to
            // onValueChange.
            18 -> {
                val processor = arg1 as androidx.compose.ui.text.input.j_2
                val onValueChange = arg2 as (Any?) -> Any?
                val sessionRef = arg3 as Ref.ObjectRef<*>
                val commands = p1 as List<*>
                // The session is read from the ObjectRef when the lambda is called, not when it is
                // built, so a session set or cleared later is seen here. A null session skips only
                // the session call.
                val session = sessionRef.element as androidx.compose.ui.text.input.h0_2?
                val newValue = processor.a(commands)
                session?.a(null, newValue)
                onValueChange(newValue)
                Unit
            }
            // kind 19 hands off to applyKeyCommand, with p1 as the k2_2 selection.
            19 -> applyKeyCommand(p1)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
