// Branches of DispatchLambda for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from DispatchLambda.kt with the else branch (no file creates a kind above 28), and the imports that only they use.
package app.lambda

import graphics.PainterHolder
import androidx.compose.ui.graphics.drawscope.DrawScope
import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.media.AudioRecord
import android.os.Build
import androidx.compose.foundation.gestures.Orientation
import animation.AnimatedValue
import audio.AudioCapture
import app.audio.AudioRecorder
import audio.CaptureManager
import audio.CaptureRequest
import audio.CaptureSession
import audio.AudioPcmBuffer
import cache.ChartHolder2
import chart.BandRange
import app.chart.Bar
import app.chart.ChartTextMeasurer
import cleanup.Cancellation
import collections.CacheMap
import collections.FailureMap
import collections.SelectionMap
import com.google.protobuf.e1
import compat.FontResources
import contextmenu.MenuBuilder
import kotlinx.coroutines.CoroutineScope as ContextProvider
import app.concurrency.CoroutineLauncher
import draw.CacheScope
import drawing.FillStyle
import drawing.StrokeStyle
import focus.FocusChange
import fonts.AsyncFontRequest
import fonts.AsyncFontResult
import fonts.CachedFont
import fonts.DefaultFamily
import fonts.FontCacheKey
import fonts.FontEntry
import fonts.FontFamilyImpl
import fonts.FontLoadResult
import fonts.FontLoadResultAlt
import fonts.FontLoaded
import androidx.compose.ui.text.font.FontSynthesis
import fonts.FontWeightValue
import fonts.LoadedFamily
import fonts.NamedFamily
import fonts.PlatformTypefaces
import fonts.TypefaceVariations
import geometry.OffsetHolder
import geometry.OffsetMath
import gestures.CallbackHolder
import gestures.DragDelta
import androidx.compose.foundation.gestures.DraggableState
import gestures.GestureNode
import graphics.BrushFill
import graphics.ColorValue
import graphics.LayerScope
import graphics.LayoutHolder
import graphics.PainterHolderWrapper
import graphics.PathHolder
import graphics.SolidBrush
import handlers.DrawHandler
import importing.DataImporter
import app.events.EventChannel
import interaction.EventChannelHolder
import java.util.Locale
import jobs.LoadTask
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import logging.AppLogger
import math.Lerp
import menu.MenuItem
import menu.MenuKeys
import navhost.NavState
import nodes.NodeRegistry
import platform.TextTarget
import app.wave.PulseDrawable
import app.wave.StackWaveDrawable
import recording.RecordingIdle
import androidx.compose.runtime.MutableState
import app.holder.StateReader
import audio2.BufferPayload
import samples.Timestamp
import savedstate.SavedStateActions
import savedstate.SavedStateBinder
import savedstate.SavedStateBinderHost
import savedstate.SavedStateKeys
import savedstate.SavedStateSchema
import savedstate.SavedStateScope
import sequences.SequenceUtils
import synthesis.FontSynthesizer
import app.coroutines.SuspendTask
import util.Utils

            /**
             * Kind 0 fills a navigation options scope for a move to destination. It first sets the
             * enter and exit animations. Then, for a NavGraphStart destination outside the current
             * hierarchy, it adds a pop up to the graph's start destination.
             */
            0 -> {
                val destination = first as NavGraphRef
                val controller = (second as NavRequest).controller
                val scope = arg as NavOptionsScope
                val animBuilder = NavOptionsBuilder(2)
                val anim = AnimOptions()
                // Both animations start at -1. The builder invoked next may overwrite them.
                anim.enter = -1
                anim.exit = -1
                // The values are copied out after invoke, so anything the builder sets replaces
                // the -1 defaults.
                animBuilder.invoke(anim)
                val options = scope.builder
                options.enterAnim = anim.enter
                options.exitAnim = anim.exit
                // The pop animations are always -1 here, whatever the builder did to anim.
                options.popEnterAnim = -1
                options.popExitAnim = -1
                // Elements generated from destination are compared with the current destination's
                // parent. With no current destination, that parent is null, and the comparison is
                // against null. The pop up to is added only when no element matches.
                if (destination is NavGraphStart) {
                    // Pop up to the start destination unless the current destination's parent is in this hierarchy
                    if (SequenceUtils.generate(destination, NavOptionsBuilder(7))
                            .none { it == controller.currentDestination()?.parent }
                    ) {
                        // startId is the id of the start destination that
                        // Utils.findStartDestination finds in the controller's graph. It is stored
                        // on the scope before the PopUpToBuilder runs.
                        val startId = Utils.findStartDestination(controller.graph()).impl.id
                        val popUpToBuilder = NavOptionsBuilder(3)
                        scope.popUpToId = startId
                        val popUpTo = PopUpToBuilder()
                        // Only inclusive is read back after builder 3 runs. The id was already
                        // written to scope above.
                        popUpToBuilder.invoke(popUpTo)
                        scope.popUpToInclusive = popUpTo.inclusive
                    }
                }
                // The branch works only through its writes to scope.builder and scope.
                return Unit
            }

            /**
             * Kind 1 hands one back-stack entry to navigator and returns the entry to keep. It
             * returns entry itself when navigate gives back the same destination. It returns a new
             * entry for a different destination. It returns null when the entry has no destination
             * or navigate returns null.
             */
            1 -> {
                val navigator = first as Navigator
                val navOptions = second as NavigateOptions
                val entry = arg as BackStackEntry
                val destination = entry.destination
                val arguments = entry.arguments
                if (destination != null) {
                    // The entry's arguments are passed as a bundle both here and below, where the
                    // new destination's default arguments are added to them.
                    val newDestination = navigator.navigate(destination, arguments.bundle(), navOptions)
                    if (newDestination != null) {
                        // Compared with ==, so an equal destination keeps the original entry and
                        // its arguments unchanged.
                        return if (newDestination == destination) entry
                        else navigator.state().createEntry(newDestination, newDestination.addDefaultArguments(arguments.bundle()))
                    }
                }
                return null
            }

            /**
             * Kind 2 passes the selection map, the selection and info to o_2.n. The range runs
             * from 0 to the length reached through info.
             */
            2 -> {
                val selectables = first as SelectionMap
                val selection = second as androidx.compose.foundation.text.selection.d0_2
                val info = arg as androidx.compose.foundation.text.selection.b0_2
                androidx.compose.foundation.text.selection.o_2.n(selectables, selection, info, 0, info.f.a.a.b.length)
                return Unit
            }

            /**
             * Kind 3 launches SuspendTask kind 5 on scope with target and the annotated text, then
             * returns at once. Any further work runs in that coroutine.
             */
            3 -> {
                val scope = first as ContextProvider
                val target = second as TextTarget
                val text = arg as androidx.compose.ui.text.AnnotatedString
                CoroutineLauncher.launch(scope, null, SuspendTask(target, text, null, 5), 1)
                return Unit
            }

            4 -> {
                val manager = first as androidx.compose.foundation.text.selection.s1_2
                val onSelectionChange = second as Function1<Any?, Any?>
                val selection = arg as androidx.compose.foundation.text.selection.d0_2
                // manager.m sees the selection before onSelectionChange is called, so the callback
                // runs after the manager has been given it.
                manager.m(selection)
                onSelectionChange.invoke(selection)
                return Unit
            }

            /**
             * Kind 5 fills a text context menu between two separators. It adds a copy item when
             * manager.i() is true. It adds a select-all item when some selectable with text is not
             * fully selected.
             */
            5 -> {
                val manager = first as androidx.compose.foundation.text.selection.s1_2
                val context = second as Context
                val menu = arg as MenuBuilder
                menu.separator()
                val items = menu.items
                val canCopy = manager.i()
                val copyAction = androidx.compose.foundation.text.selection.l0_2(manager, 5)
                val resources = context.resources
                val copyCallback = androidx.compose.foundation.text.selection.v1_2(copyAction, null, 0)
                // The copy callback is built with a null second action. The select-all callback
                // below gets a dismiss action there.
                if (canCopy) {
                    val copyKey = MenuKeys.copy
                    val label = resources.getString(android.R.string.copy)
                    items.add(MenuItem(copyKey, label, android.R.attr.actionModeCopyDrawable, copyCallback))
                }
                val registry = manager.a
                val selectables = registry.c(manager.k())
                // "Select all" is offered only while some selectable text is not fully selected
                var allSelected = true
                // An empty list leaves allSelected true, so no select-all item is offered.
                if (!selectables.isEmpty()) {
                    val count = selectables.size
                    for (index in 0 until count) {
                        val selectable = selectables[index] as androidx.compose.foundation.text.selection.p_2
                        val text = selectable.d()
                        // Selectables with empty text are skipped, so they never clear
                        // allSelected.
                        if (text.b.length != 0) {
                            // A selectable counts as fully selected only when a selection is
                            // stored for it and abs(selection.a.b - selection.b.b) equals its text
                            // length. For a 12-character text, ends 3 and 15 give 12, which is
                            // full. Ends 3 and 10 give 7, which is not full.
                            val selection = registry.a().b(selectable.a) as androidx.compose.foundation.text.selection.d0_2?
                            if (selection == null || abs(selection.a.b - selection.b.b) != text.b.length) {
                                allSelected = false
                                // One selectable short of full selection is enough to offer select
                                // all, so the rest are not checked.
                                break
                            }
                        }
                    }
                }
                // Both actions and the select-all callback are built whether or not the item is
                // added.
                val dismissAction = androidx.compose.foundation.text.selection.l0_2(manager, 6)
                val selectAllAction = androidx.compose.foundation.text.selection.l0_2(manager, 7)
                val selectAllResources = context.resources
                val selectAllCallback = androidx.compose.foundation.text.selection.v1_2(selectAllAction, dismissAction, 0)
                if (!allSelected) {
                    val selectAllKey = MenuKeys.selectAll
                    val label = selectAllResources.getString(android.R.string.selectAll)
                    items.add(MenuItem(selectAllKey, label, android.R.attr.actionModeSelectAllDrawable, selectAllCallback))
                }
                // The closing separator is added in every case, even when neither item was.
                menu.separator()
                return Unit
            }

            /**
             * Kind 6 unpacks a list of at least five values: start and end as nullable Longs, the
             * first and last year as Ints, and an Int mode. With colors and locale it builds the
             * result. Other types fail the casts, and a shorter list throws on indexing.
             */
            6 -> {
                val colors = first as androidx.compose.material3.s7_2
                val locale = second as Locale
                val values = arg as List<*>
                // The years become a closed IntRange, so both the first and the last year are
                // included: 1900 and 2100 give 201 years.
                val start = values[0] as Long?
                val end = values[1] as Long?
                val yearRange = IntRange(values[2] as Int, values[3] as Int)
                val mode = values[4] as Int
                return androidx.compose.material3.n3_2(start, end, yearRange, mode, colors, locale)
            }

            /**
             * Kind 7 fills path with the solid colour currently held by the animated value in
             * picker.I, drawn on scope after scope.b().
             */
            7 -> {
                val path = first as PathHolder
                val picker = second as androidx.compose.material3.o4_2
                val scope = arg as androidx.compose.ui.node.n0_2
                scope.b()
                // picker.I must be set by now; a null makes !! throw before anything is drawn.
                val animated = picker.I!!
                val color = (animated.value() as ColorValue).value
                DrawScope.drawPath(scope, path, SolidBrush(color), 0.0f, null, 60)
                return Unit
            }

            /**
             * Kind 8 scales the layer by the animated fraction. It moves the transform origin so
             * that scaling pivots at a point derived from the sheet's offset.
             */
            8 -> {
                val slider = first as androidx.compose.material3.SheetState
                val animated = second as AnimatedValue
                val layer = arg as LayerScope
                val offset = slider.d.j.h()
                // The height is the float held in the low 32 bits of packedSize; the high 32 bits
                // are not read here.
                val height = Float.fromBits((layer.packedSize and 0xffffffffL).toInt())
                // A NaN offset, a NaN height or a zero height leaves the layer untouched. This
                // also keeps the division below from dividing by zero.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val fraction = (animated.value() as Number).toFloat()
                    layer.setScaleX(androidx.compose.material3.z5_2.d(layer, fraction))
                    layer.setScaleY(androidx.compose.material3.z5_2.e(layer, fraction))
                    // The pivot's x is 0.5, and its y is (offset + height) / height. An offset of
                    // -200 with a height of 800 gives 600 / 800 = 0.75.
                    layer.setTransformOrigin(PainterHolder.packOrigin(0.5f, (offset + height) / height))
                }
                return Unit
            }

            /**
             * Kind 9 writes three entries into scope. 1.0f goes under SavedStateKeys.valueKey. The
             * label is set as its name. Under SavedStateActions.actionKey goes a SavedStateBinder
             * with a null first argument, wrapping an action built on onAction.
             */
            9 -> {
                val label = first as String
                val onAction = second as Function0<*>
                val scope = arg as SavedStateScope
                SavedStateKeys.valueKey.put(scope, 1.0f)
                SavedStateSchema.setName(scope, label)
                val action = androidx.compose.material3.l5_2(0, onAction)
                val key = SavedStateActions.actionKey
                val binder = SavedStateBinder(null, action)
                (scope as SavedStateBinderHost).set(key, binder)
                return Unit
            }

            /**
             * Kind 10 launches SuspendTask kind 10 on scope with the focus change and state, then
             * returns at once, as kind 3 does.
             */
            10 -> {
                val scope = first as ContextProvider
                val state = second as androidx.compose.material3.ib_2
                val focus = arg as FocusChange
                CoroutineLauncher.launch(scope, null, SuspendTask(focus, state, null, 10), 3)
                return Unit
            }

            /**
             * Kind 12 multiplies the incoming offset by the current scale factor and stores it in
             * target. It writes only when either coordinate differs from the stored one.
             */
            12 -> {
                val scale = first as StateReader<*>
                val target = second as MutableState<Any?>
                val offset = arg as OffsetHolder
                val factor = (scale.value as Number).toFloat()
                // The offset is packed: x is the float in the high 32 bits and y the float in the
                // low 32 bits. A factor of 2 turns (3, 4) into (6, 8).
                val targetX = Float.fromBits((offset.packed shr 32).toInt()) * factor
                val targetY = Float.fromBits((offset.packed and 0xffffffffL).toInt()) * factor
                // If target already holds (6, 8), nothing is written, so an unchanged scaled
                // offset causes no state write.
                if (Float.fromBits(((target.value as OffsetHolder).packed shr 32).toInt()) != targetX ||
                    Float.fromBits(((target.value as OffsetHolder).packed and 0xffffffffL).toInt()) != targetY
                ) {
                    // The result is repacked the same way, with x in the high 32 bits and y masked
                    // into the low 32 bits.
                    val packed = (targetX.toRawBits().toLong() shl 32) or (targetY.toRawBits().toLong() and 0xffffffffL)
                    target.value = OffsetHolder(packed)
                }
                return Unit
            }

            /**
             * Kind 13 creates the shape's outline from the cache's size and layout direction. It
             * hands the outline and holder to DispatchLambda kind 11, wraps that in DrawHandler
             * kind 8, and returns what cache.onDraw gives back.
             */
            13 -> {
                val shape = first as LayoutHolder
                val holder = second as androidx.compose.material3.ha_2
                val cache = arg as CacheScope
                val outline = shape.createOutline(cache.params.size(), cache.params.layoutDirection, cache)
                val draw = DispatchLambda(11, outline, holder)
                return cache.onDraw(DrawHandler(8, draw))
            }

            /**
             * Kind 14 renders one edit command as a line of text for a listing of commands. The
             * listing marks the command that is identical to current.
             */
            14 -> {
                val current = first as androidx.compose.ui.text.input.i_2
                val command = arg as androidx.compose.ui.text.input.i_2

                // Add visual indicator for the current command
                val indicator = if (current === command) " > " else "   "
                val builder = StringBuilder().append(indicator)

                // Commit and set-composing commands show only their text length and cursor
                // position, never the text itself. e1.l appends command.b and ')', and its result
                // is the description.
                val description = when (command) {
                    is androidx.compose.ui.text.input.a_2 -> {
                        val commandBuilder = StringBuilder("CommitTextCommand(text.length=")
                        commandBuilder.append(command.a.b.length)
                        commandBuilder.append(", newCursorPosition=")
                        e1.l(commandBuilder, command.b, ')')
                    }

                    is androidx.compose.ui.text.input.z_2 -> {
                        val commandBuilder = StringBuilder("SetComposingTextCommand(text.length=")
                        commandBuilder.append(command.a.b.length)
                        commandBuilder.append(", newCursorPosition=")
                        e1.l(commandBuilder, command.b, ')')
                    }

                    is androidx.compose.ui.text.input.y_2 -> command.toString()
                    is androidx.compose.ui.text.input.g_2 -> command.toString()
                    is androidx.compose.ui.text.input.h_2 -> command.toString()
                    is androidx.compose.ui.text.input.a0_2 -> command.toString()
                    is androidx.compose.ui.text.input.l_2 -> "FinishComposingTextCommand()"
                    is androidx.compose.ui.text.input.f_2 -> "DeleteAllCommand()"
                    else -> {
                        // Any other command is named by its class's simple name, or "{anonymous
                        // EditCommand}" when the class has none.
                        val simpleName = command::class.simpleName
                        "Unknown EditCommand: ".plus(simpleName ?: "{anonymous EditCommand}")
                    }
                }
                return builder.append(description).toString()
            }

            /**
             * Kind 15 widens a running range over successive regex matches. start keeps the first
             * match's first index. end moves to just past the latest match.
             */
            15 -> {
                val start = first as Ref.IntRef
                val end = second as Ref.IntRef
                val match = arg as MatchResult

                // -1 marks start as unset, so only the first match writes it.
                if (start.element == -1) {
                    start.element = match.range.first
                }

                // end is exclusive. Matches at 4..6 and then 10..12 leave start 4 and end 13.
                end.element = match.range.last + 1
                // Each match is answered with an empty replacement.
                return ""
            }

            /**
             * Kind 16 draws one pulse layer of the wave drawable. The layer's path is drawn in the
             * layer's colour, scaled about the centre of the drawable's bounds.
             */
            16 -> {
                val stackWaveDrawable = first as StackWaveDrawable
                val canvas = second as Canvas
                val layer = arg as PulseDrawable
                val paint = stackWaveDrawable.paint
                val layerColor = layer.color
                // The drawable's one paint is shared by its layers, so its colour is saved here
                // and put back after the draw.
                val originalColor = paint.color

                // Set color and draw path
                paint.color = layerColor
                // The canvas state is saved so that the translate and scale below do not outlive
                // this layer.
                val saveCount = canvas.save()
                // The scale is the interpolated progress times the amplitude. An interpolated 0.5
                // with amplitude 2 gives a scale of 1.
                val scale = (stackWaveDrawable.scaleAnimation.interpolator.invoke(layer.progress) as Number).toFloat() *
                    stackWaveDrawable.amplitude
                val bounds = stackWaveDrawable.bounds
                // Translating before scaling makes the path scale about the centre of the bounds,
                // with the path's origin at that centre.
                canvas.translate(bounds.centerX(), bounds.centerY())
                canvas.scale(scale, scale)
                canvas.rotate(0.0f)
                canvas.drawPath(layer.path, paint)
                canvas.restoreToCount(saveCount)
                paint.color = originalColor
                return Unit
            }

            /**
             * Kind 17 fills path with brush on scope after scope.b(); kind 18 does the same with
             * the path of an outline.
             */
            17 -> {
                val path = first as PathHolder
                val brush = second as BrushFill
                val scope = arg as androidx.compose.ui.node.n0_2
                scope.b()
                DrawScope.drawPath(scope, path, brush, 0.0f, null, 60)
                return Unit
            }

            18 -> {
                val outline = first as PainterHolderWrapper
                val brush = second as BrushFill
                val scope = arg as androidx.compose.ui.node.n0_2
                scope.b()
                DrawScope.drawPath(scope, outline.path, brush, 0.0f, null, 60)
                return Unit
            }

            /**
             * Kind 19 removes the holder from the event channel.
             */
            19 -> {
                (first as EventChannel).remove(second as EventChannelHolder)
                return Unit
            }

            /**
             * Kind 20 resolves a font request for fontFamily. For a FontSynthesis family it picks
             * the fonts matching the weight, loads the first through the cache or the platform,
             * and synthesizes the typeface. Other families go to the platform's typefaces, and the
             * branch throws when none applies.
             */
            20 -> {
                val fontFamily = first as FontFamilyImpl
                val request = second as FontLoadResult
                val onAsyncLoaded = arg as Function1<*, *>
                val asyncLoader = fontFamily.asyncLoader
                val platformLoader = fontFamily.platformLoader
                val fallback = fontFamily.fallback
                val family = request.family
                // result stays null for any family that is not FontSynthesis. That sends it to the
                // platform path after this block.
                var result: Any?
                if (family !is FontSynthesis) {
                    result = null
                } else {
                    var fonts: List<*> = family.fonts
                    val weight = request.weight
                    val style = request.style
                    var matching = ArrayList<Any?>(fonts.size)
                    for (index in 0 until fonts.size) {
                        val font = fonts[index]
                        // Exact matches: fonts whose weight equals the request's, collected only
                        // while the request's style is 0.
                        if ((font as FontEntry).weight == weight && style == 0) {
                            matching.add(font)
                        }
                    }
                    if (matching.isEmpty()) {
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (index in 0 until fonts.size) {
                            val font = fonts[index]
                            // sameStyle takes every font when the request's style is 0 and none
                            // otherwise. When it stays empty, fonts keeps the whole family.
                            if (style == 0) {
                                sameStyle.add(font)
                            }
                        }
                        if (!sameStyle.isEmpty()) {
                            fonts = sameStyle
                        }
                        // Pick the closest available weight, lighter or heavier depending on the requested one
                        val belowLower = weight.compareTo(FontWeightValue.lowerBound)
                        // target is the requested weight's value. The search below depends on
                        // where weight lies against lowerBound and upperBound.
                        val target = weight.value
                        // Below lowerBound, the heaviest font lighter than target wins, else the
                        // lightest heavier one. Target 300 with fonts 200, 400 and 500 gives 200.
                        if (belowLower < 0) {
                            var lighter: FontWeightValue? = null
                            var heavier: FontWeightValue? = null
                            for (index in 0 until fonts.size) {
                                val candidate = (fonts[index] as FontEntry).weight
                                val value = candidate.value
                                if (value < target) {
                                    if (lighter == null || value > lighter.value) {
                                        lighter = candidate
                                    }
                                } else {
                                    // A font of exactly the target weight ends the search, with
                                    // both candidates set to it.
                                    if (value <= target) {
                                        lighter = candidate
                                        heavier = candidate
                                        break
                                    }
                                    if (heavier == null || value < heavier.value) {
                                        heavier = candidate
                                    }
                                }
                            }
                            // The heavier candidate is used only when no font is lighter.
                            if (lighter == null) {
                                lighter = heavier
                            }
                            matching = ArrayList(fonts.size)
                            for (index in 0 until fonts.size) {
                                val font = fonts[index]
                                // Every font of the chosen weight is collected, so several styles
                                // of one weight can all match.
                                if ((font as FontEntry).weight == lighter) {
                                    matching.add(font)
                                }
                            }
                        } else {
                            val upper = FontWeightValue.upperBound
                            // Above upperBound the preference flips: the lightest heavier font
                            // wins, else the heaviest lighter one. Target 800 with 500 and 700
                            // gives 700; with 500 and 900 it gives 900.
                            if (weight.compareTo(upper) > 0) {
                                var lighter: FontWeightValue? = null
                                var heavier: FontWeightValue? = null
                                for (index in 0 until fonts.size) {
                                    val candidate = (fonts[index] as FontEntry).weight
                                    val value = candidate.value
                                    if (value < target) {
                                        if (lighter == null || value > lighter.value) {
                                            lighter = candidate
                                        }
                                    } else {
                                        if (value <= target) {
                                            lighter = candidate
                                            heavier = candidate
                                            break
                                        }
                                        if (heavier == null || value < heavier.value) {
                                            heavier = candidate
                                        }
                                    }
                                }
                                // Here heavier replaces lighter whenever it exists.
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matching = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val font = fonts[index]
                                    if ((font as FontEntry).weight == lighter) {
                                        matching.add(font)
                                    }
                                }
                            } else {
                                // Between the bounds, a first pass looks only at fonts no heavier
                                // than upperBound. It prefers the lightest font at or above
                                // target, else the heaviest below it.
                                var lighter: FontWeightValue? = null
                                var heavier: FontWeightValue? = null
                                for (index in 0 until fonts.size) {
                                    val candidate = (fonts[index] as FontEntry).weight
                                    // Fonts heavier than upperBound are left out of this first
                                    // pass.
                                    if (candidate.value <= upper.value) {
                                        val value = candidate.value
                                        if (value < target) {
                                            if (lighter == null || value > lighter.value) {
                                                lighter = candidate
                                            }
                                        } else {
                                            if (value <= target) {
                                                lighter = candidate
                                                heavier = candidate
                                                break
                                            }
                                            if (heavier == null || value < heavier.value) {
                                                heavier = candidate
                                            }
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matching = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val font = fonts[index]
                                    if ((font as FontEntry).weight == lighter) {
                                        matching.add(font)
                                    }
                                }
                                // If the first pass found nothing, a second pass searches only
                                // fonts at or above upperBound, again preferring heavier.
                                if (matching.isEmpty()) {
                                    val minimum: FontWeightValue? = FontWeightValue.upperBound
                                    var lowerMatch: FontWeightValue? = null
                                    var upperMatch: FontWeightValue? = null
                                    for (index in 0 until fonts.size) {
                                        val candidate = (fonts[index] as FontEntry).weight
                                        if (minimum == null || candidate.value >= minimum.value) {
                                            val value = candidate.value
                                            if (value < target) {
                                                if (lowerMatch == null || value > lowerMatch.value) {
                                                    lowerMatch = candidate
                                                }
                                            } else {
                                                if (value <= target) {
                                                    lowerMatch = candidate
                                                    upperMatch = candidate
                                                    break
                                                }
                                                if (upperMatch == null || value < upperMatch.value) {
                                                    upperMatch = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (upperMatch != null) {
                                        lowerMatch = upperMatch
                                    }
                                    // matching is rebuilt from the chosen weight. When no font
                                    // qualified, lowerMatch stays null and matching may stay
                                    // empty.
                                    matching = ArrayList(fonts.size)
                                    for (index in 0 until fonts.size) {
                                        val font = fonts[index]
                                        if ((font as FontEntry).weight == lowerMatch) {
                                            matching.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val cache = asyncLoader.cache
                    val pair: Pair<List<*>?, Any?>
                    // Only the first matching font is loaded. With no match, the fallback's
                    // typeface is used unsynthesized.
                    if (matching.size > 0) {
                        val font = matching[0] as FontEntry
                        var loaded: Any? = null
                        var found = false
                        // The lookup runs under cache.lock. A stored failure also counts as found,
                        // so its null value is reused and that font is not loaded again.
                        synchronized(cache.lock) {
                            val key = FontCacheKey(font)
                            var cached = (cache.resolved as CacheMap).get(key) as CachedFont?
                            if (cached == null) {
                                cached = (cache.failures as FailureMap).find(key) as CachedFont?
                            }
                            if (cached != null) {
                                loaded = cached.value
                                found = true
                            }
                        }
                        // The platform load runs outside the lock. Only the store afterwards takes
                        // it again.
                        if (!found) {
                            // An exception while loading yields the fallback's typeface. That
                            // value is stored like a loaded one: under failures when it is null,
                            // under resolved otherwise.
                            loaded = try {
                                val context = platformLoader.context
                                if (font is FontEntry) {
                                    val loadedTypeface = FontResources.loadFont(context, font.resourceId)!!
                                    val settings = font.variationSettings
                                    // Variation settings are applied only from API 26; older
                                    // versions keep the typeface as loaded.
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        TypefaceVariations.apply(loadedTypeface, settings, context)
                                    } else {
                                        loadedTypeface
                                    }
                                } else {
                                    null
                                }
                            } catch (e: Exception) {
                                fallback.invoke(request)
                            }
                            val key = FontCacheKey(font)
                            synchronized(cache.lock) {
                                if (loaded == null) {
                                    (cache.failures as FailureMap).store(key, CachedFont(null))
                                } else {
                                    (cache.resolved as CacheMap).put(key, CachedFont(loaded))
                                }
                            }
                        }
                        // A null from the cache or the loader falls back to
                        // fallback.invoke(request) before synthesis.
                        val resolvedFont = loaded ?: fallback.invoke(request)
                        pair = null to FontSynthesizer.synthesize(request.synthesis, resolvedFont, font, request.weight, request.style)
                    } else {
                        pair = null to fallback.invoke(request)
                    }
                    val (asyncFonts, typeface) = pair
                    // The pair's first part is null in both branches above, so this block sets
                    // result to FontLoaded(typeface, true).
                    if (asyncFonts == null) {
                        result = FontLoaded(typeface, true)
                    } else {
                        val asyncCache = asyncLoader.cache
                        val asyncRequest = AsyncFontRequest(asyncFonts, typeface, request, asyncCache, onAsyncLoaded, platformLoader)
                        val scope = asyncLoader.scope
                        CoroutineLauncher.launch(scope, null, LoadTask(asyncRequest, null, 12), 1)
                        result = AsyncFontResult(asyncRequest)
                    }
                }
                // For other families, null or DefaultFamily take the default typeface for the
                // style and weight. NamedFamily takes a named one, and LoadedFamily its own held
                // typeface. Any other kind throws "Could not load font".
                if (result == null) {
                    val typefaces = fontFamily.typefaceHolder.typefaces as PlatformTypefaces
                    val requestFamily = request.family
                    val style = request.style
                    val weight = request.weight
                    val fontResult: FontLoaded?
                    if (requestFamily != null && requestFamily !is DefaultFamily) {
                        if (requestFamily is NamedFamily) {
                            fontResult = FontLoaded(typefaces.createNamed(requestFamily, weight, style), true)
                        } else if (requestFamily !is LoadedFamily) {
                            fontResult = null
                        } else {
                            val holder = requestFamily.typeface as com.google.firebase.messaging.h_2
                            fontResult = FontLoaded(holder.b as Typeface, true)
                        }
                    } else {
                        fontResult = FontLoaded(typefaces.createDefault(style, weight), true)
                    }
                    if (fontResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = fontResult
                }
                return result
            }

            /**
             * Kind 21 updates the results cache under its lock. A cacheable result is stored under
             * its request, and any other result removes that request's entry, so a stale result is
             * not kept.
             */
            21 -> {
                val cache = first as ChartHolder2
                val request = second as FontLoadResult
                val result = arg as FontLoadResultAlt
                synchronized(cache.lock) {
                    if (result.isCacheable()) {
                        (cache.results as CacheMap).put(request, result)
                    } else {
                        (cache.results as CacheMap).remove(request)
                    }
                }
                return Unit
            }

            /**
             * Kind 23 draws a bar's range from min to threshold as a filled rounded rectangle
             * clipped to the bar's bands. When there are bands, it then draws the same rectangle's
             * outline unclipped.
             */
            23 -> {
                val bar = first as Bar
                val measurer = second as ChartTextMeasurer
                val scope = arg as DrawScope
                val canvas = scope.drawContext().canvas()
                canvas.save()
                val bands = bar.bands
                val range = bar.range
                val min = range.min
                // Clip to the bands before filling the area
                for (band in bands as Iterable<BandRange>) {
                    // Each band's start and end are passed with min and max to Lerp.lerp, and the
                    // values are mapped to y by the measurer's scale at the current height.
                    val max = range.max
                    val startValue = Lerp.lerp(min, max, band.start)
                    // scope.size() is packed, with the height in its low 32 bits and the width in
                    // its high 32 bits.
                    val startHeight = Float.fromBits((scope.size() and 0xffffffffL).toInt())
                    val top = measurer.scale.toY(startValue, startHeight)
                    val width = Float.fromBits((scope.size() shr 32).toInt())
                    val endValue = Lerp.lerp(min, max, band.end)
                    val endHeight = Float.fromBits((scope.size() and 0xffffffffL).toInt())
                    // Each band's clip stays in force until the restore below, so all the bands'
                    // clips apply to the fill.
                    canvas.clipRect(0.0f, top, width, measurer.scale.toY(endValue, endHeight), 0)
                }
                val color = range.color
                val threshold = range.threshold
                val height = Float.fromBits((scope.size() and 0xffffffffL).toInt())
                val scale = measurer.scale
                val top = scale.toY(min, height)
                // x 0 goes into the high 32 bits and top into the low 32 bits.
                val topLeft = (0.0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                val width = scale.width()
                val bottom = scale.toY(threshold, Float.fromBits((scope.size() and 0xffffffffL).toInt()))
                DrawScope.drawRoundRect(
                    scope, color, topLeft,
                    (width.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL),
                    scale.cornerRadius(), FillStyle.instance, 224
                )
                // Restoring before the outline keeps the stroke free of the bands' clips.
                canvas.restore()
                // With no bands, the fill is unclipped and no outline is drawn.
                if (!bar.bands.isEmpty()) {
                    val outlineColor = range.color
                    val outlineTop = scale.toY(min, Float.fromBits((scope.size() and 0xffffffffL).toInt()))
                    val outlineTopLeft = (0.0f.toRawBits().toLong() shl 32) or (outlineTop.toRawBits().toLong() and 0xffffffffL)
                    val outlineWidth = scale.width()
                    val outlineBottom = scale.toY(threshold, Float.fromBits((scope.size() and 0xffffffffL).toInt()))
                    val outlineSize = (outlineWidth.toRawBits().toLong() shl 32) or (outlineBottom.toRawBits().toLong() and 0xffffffffL)
                    val cornerRadius = scale.cornerRadius()
                    val strokeWidth = scale.strokeWidth()
                    DrawScope.drawRoundRect(
                        scope, outlineColor, outlineTopLeft, outlineSize, cornerRadius,
                        StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 224
                    )
                }
                return Unit
            }

            /**
             * Kind 24 forwards a buffer of samples to the capture's onSamples callback, paired
             * with the last timestamp. Without a callback nothing happens.
             */
            24 -> {
                val capture = first as AudioCapture
                val lastTimeStamp = second as Ref.ObjectRef<*>
                val data = arg as FloatArray
                val onSamples = capture.onSamples
                if (onSamples != null) {
                    val buffer = AudioPcmBuffer(data)
                    // The timestamp must have been set before samples arrive; otherwise this
                    // throws UninitializedPropertyAccessException.
                    val element = lastTimeStamp.element
                        ?: throw UninitializedPropertyAccessException("lateinit property lastTimeStamp has not been initialized")
                    onSamples.invoke(BufferPayload(buffer, element as Timestamp))
                }
                return Unit
            }

            /**
             * Kind 25 runs when the recorder's capture scope completes, normally or with error. It
             * returns the session's recording state to idle, releases the AudioRecord and clears
             * the scope and job.
             */
            25 -> {
                val recorder = first as AudioRecorder
                val audioRecordRef = second as Ref.ObjectRef<*>
                val error = arg as Throwable?
                val callbacks = recorder.callbacks
                if (callbacks != null) {
                    val session = callbacks.session
                    val recording = RecordingIdle.instance
                    val recordingState = session.recordingState
                    // The state is reset only when callbacks are attached. The release and
                    // clearing below happen in every case.
                    recordingState.updateState(null, recording)
                }
                Utils.release(audioRecordRef.element as AudioRecord?)
                // Clearing captureScope and captureJob afterwards lets a later start see no
                // running capture.
                recorder.captureScope = null
                recorder.captureJob = null
                AppLogger.shared.log("${recorder.tag}:audioCaptureScope completed, ex:$error")
                return Unit
            }

            /**
             * Kind 26 runs when a capture scope completes. It removes the request's session by id
             * and cancels that session's job if one was registered, then logs.
             */
            26 -> {
                val manager = first as CaptureManager
                val request = second as CaptureRequest
                val error = arg as Throwable?
                val session = manager.sessions.remove(request.id) as CaptureSession?
                if (session != null) {
                    Cancellation.cancel(session.job)
                }
                AppLogger.shared.log("${manager.tag}:scope completed, ex:$error")
                return Unit
            }

            /**
             * Kind 27 shows import progress in the status view. 30 of 120 entries reads
             * "Progress:30/120".
             */
            27 -> {
                val importer = first as DataImporter
                val entries = second as List<*>
                val progress = arg as Int
                DataImporter.showStatus(importer.statusView, "Importing the data into DB\nProgress:$progress/${entries.size}")
                return Unit
            }

            /**
             * Kind 28 detaches node from the NodeRegistry held by holder.
             */
            28 -> {
                val holder = first as com.google.firebase.messaging.h_2
                val node = second as GestureNode
                (holder.b as NodeRegistry).detach(node)
                return Unit
            }

            else -> {
                // The remaining kinds turn a drag delta into one signed float along the
                // draggable's orientation and pass it to one of three receivers chosen by
                // target.a.
                val target = first as androidx.compose.material3.y8_2
                val draggableState = second as DraggableState
                val delta = (arg as DragDelta).packed
                // A reversed direction negates both components before the axis is picked.
                val adjusted = if (draggableState.reverseDirection) {
                    OffsetMath.times(-1.0f, delta)
                } else {
                    OffsetMath.times(1.0f, delta)
                }
                val orientation = draggableState.orientation
                // Vertical reads the low 32 bits and horizontal the high 32 bits. A delta of (5,
                // -3), reversed and vertical, gives 3.
                val value = Float.fromBits(
                    (if (orientation == Orientation.Vertical) adjusted and 0xffffffffL else adjusted shr 32).toInt()
                )
                // target.a 0 and 1 pick the two typed receivers. Any other value calls the
                // CallbackHolder's onDelta.
                when (target.a) {
                    0 -> (target.b as androidx.compose.material3.z8_2).b(value)
                    1 -> {
                        val sliderState = target.b as androidx.compose.material3.internal.p_2
                        androidx.compose.material3.internal.n_2.a(sliderState.n, sliderState.e(value))
                    }
                    else -> (target.b as CallbackHolder).onDelta.invoke(value)
                }
                return Unit
            }
