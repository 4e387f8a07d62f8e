/*
 * Composes a draggable wheel picker plus a few helpers. WheelPickerContent clamps the requested
 * index and keeps states for the item size, the selection token and the scroll offset. It derives
 * an extent state and an offset-limit state from them. The drag handler, drag-stop callback,
 * settle callback and selection effect are all built on the same offset and extent states, and
 * onSelectedIndex goes into the settle callback. Items are laid out with a constraint-layout
 * measure policy and RepeatedItemsContent. WheelPickerWithItems feeds a list's size into it, and
 * the remaining functions give a border config, a float read, a data-store path and a scale
 * modifier.
 */
@file:JvmName("WheelPicker")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import b2.*
import i1.*
import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material3.s2_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import app.howtouse.DeferredTask
import app.layout.HorizontalChainStyle
import app.layout.LayoutHelperBase
import app.layout.VerticalChainStyle
import app.navigation.DispatchingLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import app.holder.h1_2
import androidx.compose.runtime.State
import java.io.File
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Bits 0x10 and 0x20 of defaults replace enabled with true and orientation with
 * Orientation.Horizontal. Every other argument is used as passed, except as noted for the
 * interaction source.
 */
fun WheelPickerContent(
    onSelectedIndex: (index: Int) -> Unit,
    selectedIndex: Int,
    count: Int,
    modifier: Modifier,
    enabled: Boolean,
    orientation: Orientation?,
    style: ThumbConfig,
    interactionSource: MutableInteractionSource?,
    item: q1.b_2,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.Y(1778669924)
    // Each argument owns a field in dirty, and its check runs only when the caller's changed value
    // leaves that field at zero. For example, with changed = 0, the count check adds 256 or 128.
    var dirty = if ((changed and 6) == 0) (if (composer.h(onSelectedIndex)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.d(selectedIndex)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.d(count)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
    }
    var isEnabled = enabled
    val enabledDefault = defaults and 0x10
    if (enabledDefault != 0) {
        // A defaulted enabled flag fills its field with 0x6000 without checking the argument.
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 16384 else 8192)
    }
    val orientationDefault = defaults and 0x20
    if (orientationDefault == 0) {
        if ((0x30000 and changed) == 0) {
            // A null orientation is checked as ordinal -1.
            dirty = dirty or (if (composer.d(orientation?.ordinal ?: -1)) 131072 else 65536)
        }
    } else {
        dirty = dirty or 196608
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.f(style)) 1048576 else 524288)
    }
    // The field after style is filled with 0xc00000 without looking at interactionSource.
    dirty = dirty or 0xc00000
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.h(item)) 67108864 else 33554432)
    }
    val currentOrientation: Orientation?
    val currentInteractionSource: MutableInteractionSource?
    if ((dirty and 0x2492493) == 38347922 && composer.z()) {
        composer.Q()
        currentOrientation = orientation
        currentInteractionSource = interactionSource
    } else {
        composer.S()
        val empty = Composer.Empty
        // When bit 0 of changed is set and x() is false, the orientation and interaction source
        // arguments are kept as passed and no defaults are resolved.
        if ((changed and 1) != 0 && !composer.x()) {
            composer.Q()
            currentOrientation = orientation
            currentInteractionSource = interactionSource
        } else {
            if (enabledDefault != 0) {
                isEnabled = true
            }
            currentOrientation = if (orientationDefault != 0) Orientation.Horizontal else orientation
            composer.W(1849434622)
            val cachedSource = composer.K()
            // On this path a MutableInteractionSource is created once and then reused, taking the
            // place of the interactionSource argument.
            currentInteractionSource = (if (cachedSource === empty) MutableInteractionSource().also { composer.h0(it) } else cachedSource) as MutableInteractionSource
            composer.p(false)
        }
        composer.q()
        composer.W(5004770)
        // This is true only when the orientation field is exactly 0x20000; the 0x30000 written for
        // a defaulted orientation does not match.
        val orientationChanged = (dirty and 0x70000) == 131072
        var axisValue = composer.K()
        if (orientationChanged || axisValue === empty) {
            // Orientation must be non-null whenever the axis is built, which happens on first
            // composition or when the field test above matches.
            axisValue = when (currentOrientation!!) {
                Orientation.Vertical -> VerticalChainStyle
                Orientation.Horizontal -> HorizontalChainStyle
            }
            composer.h0(axisValue)
        }
        val axis = axisValue as LayoutHelperBase
        composer.p(false)
        composer.W(-95164062)
        // With count 5, selectedIndex 7 gives 4 and -2 gives 0. With count 0 the result is
        // selectedIndex - 1, so 0 becomes -1.
        val targetIndex = if (count == 0) selectedIndex - 1 else selectedIndex.coerceIn(0, count - 1)
        composer.W(1849434622)
        var sizeValue = composer.K()
        if (sizeValue === empty) {
            val zero = 0L
            // The item-size state starts from a value packed from two zero halves and is built
            // only once. The size listener further down captures this same state.
            sizeValue = i1.b_2.t(l3.l_2(zero shl 32 or (zero and 0xffffffffL)))
            composer.h0(sizeValue)
        }
        val itemSize = sizeValue as MutableState<Any?>
        composer.p(false)
        composer.W(5004770)
        val indexChanged = composer.d(targetIndex)
        var selectionValue = composer.K()
        if (indexChanged || selectionValue === empty) {
            // The selection token is rebuilt with the clamped index whenever the targetIndex check
            // reports a change, so a new index also gives a new selection state object.
            selectionValue = i1.b_2.t<Any?>(ValueSwitchSelectionToken(targetIndex, 4))
            composer.h0(selectionValue)
        }
        val selectedItem = selectionValue as MutableState<Any?>
        composer.p(false)
        val initialOffset: Float = 0.0f
        composer.W(1097010945)
        composer.W(5004770)
        // The offset state starts at 0f, and its only key is the constant null.
        val offsetKeyChanged = composer.f(null)
        var offsetValue = composer.K()
        if (offsetKeyChanged || offsetValue === empty) {
            offsetValue = i1.b_2.t(initialOffset)
            composer.h0(offsetValue)
        }
        val offset = offsetValue as MutableState<Any?>
        composer.p(false)
        composer.p(false)
        composer.W(1849434622)
        val extentKeysChanged = composer.f(axis) or composer.d(count)
        var extentValue = composer.K()
        if (extentKeysChanged || extentValue === empty) {
            // Both derived states are rebuilt when axis or count change, and read itemSize as it
            // is measured.
            extentValue = i1.b_2.q(DeferredTask(axis, count, itemSize))
            composer.h0(extentValue)
        }
        val itemExtent = extentValue as State<Any?>
        composer.p(false)
        composer.W(1849434622)
        val limitKeysChanged = composer.f(itemExtent)
        var limitValue = composer.K()
        if (limitKeysChanged || limitValue === empty) {
            // The limit combines axis, itemSize and itemExtent, and it is rebuilt only when the
            // extent state object itself is replaced.
            limitValue = i1.b_2.q<Any?>(androidx.compose.material3.internal.s(axis, itemSize, itemExtent))
            composer.h0(limitValue)
        }
        val offsetLimit = limitValue as State<Any?>
        composer.p(false)
        var scopeValue = composer.K()
        if (scopeValue === empty) {
            // The coroutine scope is created once with EmptyCoroutineContext and reused from then
            // on.
            scopeValue = i1.b_2.n(EmptyCoroutineContext, composer)
            composer.h0(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        composer.W(1849434622)
        val settleKeysChanged = composer.f(itemExtent)
        var settleValue = composer.K()
        if (settleKeysChanged || settleValue === empty) {
            // The settle callback is remembered with the scope, offset and extent it captures,
            // and rebuilt when the extent state changes.
            val settle = s2_2(coroutineScope, onSelectedIndex, currentInteractionSource, offset, itemExtent)
            composer.h0(settle)
            settleValue = settle
        }
        val settleOffset = settleValue as Function1<*, *>
        composer.p(false)
        // This cast holds because the only place selectedItem is created stores a
        // ValueSwitchSelectionToken.
        val currentSelection = selectedItem.value as ValueSwitchSelectionToken
        composer.W(-1224400529)
        // Recreated when the offset, selection or extent state objects change. The effect itself
        // runs keyed on currentSelection, so a new selection restarts it.
        val effectKeysChanged = composer.f(offset) or composer.f(selectedItem) or composer.f(itemExtent)
        var effectValue = composer.K()
        if (effectKeysChanged || effectValue === empty) {
            effectValue = ValueSwitchSync(settleOffset, itemExtent, selectedItem, offset, null)
            composer.h0(effectValue)
        }
        val selectionEffect = effectValue as Function3<*, *, *, *>
        composer.p(false)
        l2.c_2.e(currentSelection, selectionEffect, composer, 0)
        val size = IntrinsicSize.Max
        // Both wrapper calls receive IntrinsicSize.Max before the size listener and drag handling
        // are added.
        val sizedModifier = androidx.compose.foundation.layout.a_2.h(
            androidx.compose.foundation.layout.a_2.s(modifier, size),
            size
        )
        composer.W(5004770)
        var sizeListenerValue = composer.K()
        if (sizeListenerValue === empty) {
            // The listener is created once and captures itemSize, the state that the extent and
            // limit derivations read.
            sizeListenerValue = androidx.compose.foundation.text.selection.h0_2(23, itemSize)
            composer.h0(sizeListenerValue)
        }
        val onSizeChanged = sizeListenerValue as Function1<*, *>
        composer.p(false)
        val measuredModifier = androidx.compose.ui.layout.v_2.n(sizedModifier, onSizeChanged)
        composer.W(-1224400529)
        val dragKeysChanged = composer.f(offset) or ((dirty and 0x1c00000) == 8388608) or composer.f(offsetLimit)
        var dragValue = composer.K()
        if (dragKeysChanged || dragValue === empty) {
            // The drag handler captures the same offset, limit and extent states as the settle and
            // stop callbacks, so all of them act on one shared offset.
            dragValue = DispatchingLambda(8, currentInteractionSource, offset, offsetLimit, itemExtent)
            composer.h0(dragValue)
        }
        val onDelta = dragValue as Function1<*, *>
        composer.p(false)
        val draggableState = f0.k0_2.b(onDelta, composer)
        composer.W(-1746271574)
        val stopKeyChanged = composer.f(offset) or composer.f(itemExtent)
        var stopValue = composer.K()
        if (stopKeyChanged || stopValue === empty) {
            // The stop callback receives the settle callback plus the offset and extent states,
            // and it is rebuilt when either state object changes.
            stopValue = kg.WheelPickerDragStopped(settleOffset, offset, itemExtent, null)
            composer.h0(stopValue)
        }
        val onDragStopped = stopValue as Function3<*, *, *, *>
        composer.p(false)
        // Dragging uses the resolved orientation, enabled flag and interaction source, so a
        // defaulted orientation drags horizontally.
        val dragModifier = f0.k0_2.a(
            measuredModifier,
            draggableState,
            currentOrientation,
            isEnabled,
            currentInteractionSource,
            false,
            onDragStopped,
            false,
            176
        )
        // Constraint layout: measurer, scope, constraint set and measure policy are kept across recompositions.
        composer.W(-1003410150)
        composer.W(212064437)
        composer.p(false)
        val density = composer.j(LocalDensity) as Density
        var measurerValue = composer.K()
        if (measurerValue === empty) {
            // The measurer is built once from the density read at that moment; a later density
            // change does not rebuild it.
            measurerValue = androidx.constraintlayout.compose.t_2(density)
            composer.h0(measurerValue)
        }
        val measurer = measurerValue as androidx.constraintlayout.compose.t_2
        var layoutScopeValue = composer.K()
        if (layoutScopeValue === empty) {
            layoutScopeValue = androidx.constraintlayout.compose.ConstraintLayoutScope()
            composer.h0(layoutScopeValue)
        }
        val layoutScope = layoutScopeValue as androidx.constraintlayout.compose.ConstraintLayoutScope
        var helpersValue = composer.K()
        if (helpersValue === empty) {
            // helpersChanged starts false and is shared by the measure policy and the toggle
            // lambda below, which both hold the same constraint set.
            helpersValue = i1.b_2.t(false)
            composer.h0(helpersValue)
        }
        val helpersChanged = helpersValue as MutableState<Any?>
        var constraintSetValue = composer.K()
        if (constraintSetValue === empty) {
            constraintSetValue = androidx.constraintlayout.compose.ConstraintSetForInlineDsl(layoutScope)
            composer.h0(constraintSetValue)
        }
        val constraintSet = constraintSetValue as androidx.constraintlayout.compose.ConstraintSetForInlineDsl
        var remeasureValue = composer.K()
        if (remeasureValue === empty) {
            val unit = Unit
            i1.b_2.u()
            // neverEqualPolicy makes every write count as a change, even writing Unit again, so
            // this state can signal any number of times with the same value.
            val policy = neverEqualPolicy<Any?>()
            val state = h1_2(unit, policy)
            composer.h0(state)
            remeasureValue = state
        }
        val remeasureState = remeasureValue as MutableState<Any?>
        val policyKeysChanged = composer.h(measurer) or composer.d(257)
        var policyValue = composer.K()
        if (policyKeysChanged || policyValue === empty) {
            // The policy holds the remeasure state, measurer, constraint set and helpersChanged.
            // It is rebuilt when the measurer check or the check on 257 reports a change.
            policyValue = com.dorbenor.ui.bar.BarMeasurePolicy(remeasureState, measurer, constraintSet, helpersChanged, 16)
            composer.h0(policyValue)
        }
        val measurePolicy = policyValue as androidx.compose.ui.layout.MeasurePolicy
        var helpersActionValue = composer.K()
        if (helpersActionValue === empty) {
            helpersActionValue = com.dorbenor.ui.bar.ToggleLambda(helpersChanged as MutableState<Boolean>, constraintSet, 16)
            composer.h0(helpersActionValue)
        }
        val onHelpersChanged = helpersActionValue as Function0<*>
        val measurerChanged = composer.h(measurer)
        var semanticsValue = composer.K()
        if (measurerChanged || semanticsValue === empty) {
            semanticsValue = com.dorbenor.ui.bar.ConstraintApplyLambda(measurer, 16)
            composer.h0(semanticsValue)
        }
        // The content lambda receives every shared state, so items, dragging and settling all see
        // the same offset, extent and selection.
        androidx.compose.ui.layout.v_2.a(
            dragModifier.semantics(false, semanticsValue as SemanticsPropertyReceiver.() -> Unit),
            q1.g_2.d(
                1200550679,
                RepeatedItemsContent(
                    remeasureState,
                    layoutScope,
                    onHelpersChanged,
                    count,
                    axis,
                    offset,
                    style,
                    currentInteractionSource!!,
                    itemExtent,
                    itemSize,
                    isEnabled,
                    selectedItem,
                    item
                ),
                composer
            ),
            measurePolicy,
            composer,
            48
        )
        composer.p(false)
        composer.p(false)
    }
    val restartScope = composer.r()
    if (restartScope != null) {
        // The lambda stored here keeps the resolved enabled flag, orientation and interaction
        // source, along with the original changed and defaults values.
        restartScope.d = OrientedSliderContent(
            onSelectedIndex,
            selectedIndex,
            count,
            modifier,
            isEnabled,
            currentOrientation,
            style,
            currentInteractionSource,
            item,
            changed,
            defaults
        )
    }
}

/**
 * Adapts a list to WheelPickerContent by passing only its size as count; the list elements
 * themselves are not passed on.
 */
fun WheelPickerWithItems(
    onSelectedIndex: (Int) -> Unit,
    selectedIndex: Int,
    items: ImmutableList<Any?>,
    modifier: Modifier,
    enabled: Boolean,
    orientation: Orientation?,
    style: ThumbConfig,
    item: q1.b_2,
    composer: Composer,
    changed: Int,
) {
    composer.Y(-755720600)
    // Unlike WheelPickerContent, every check here runs regardless of changed, and the enabled and
    // orientation fields are fixed at 0x36000.
    val dirty = changed or (if (composer.h(onSelectedIndex)) 4 else 2) or
        (if (composer.d(selectedIndex)) 32 else 16) or
        (if (composer.f(modifier)) 2048 else 1024) or 0x36000 or
        (if (composer.f(style)) 1048576 else 524288)
    var isEnabled = enabled
    val effectiveOrientation: Orientation?
    if ((0x492493 and dirty) == 4793490 && composer.z()) {
        composer.Q()
        effectiveOrientation = orientation
    } else {
        composer.S()
        if ((changed and 1) != 0 && !composer.x()) {
            composer.Q()
            effectiveOrientation = orientation
        } else {
            // On this path the orientation and enabled arguments are replaced by Horizontal and
            // true.
            effectiveOrientation = Orientation.Horizontal
            isEnabled = true
        }
        composer.q()
        // defaults is 128, which sets neither 0x10 nor 0x20, so the values chosen above are used
        // as given. The mask 0x3ffc7e drops bit 0 and the count field 0x380 so that count is
        // checked again, and 0x6000000 fills the item field.
        WheelPickerContent(
            onSelectedIndex,
            selectedIndex,
            items.size,
            modifier,
            isEnabled,
            effectiveOrientation,
            style,
            null,
            item,
            composer,
            dirty and 0x3ffc7e or 0x6000000,
            128
        )
    }
    val restartScope = composer.r()
    if (restartScope != null) {
        restartScope.d = androidx.compose.material3.WheelPickerWithItemsRestart(
            onSelectedIndex,
            selectedIndex,
            items,
            modifier,
            isEnabled,
            effectiveOrientation,
            style,
            item,
            changed
        )
    }
}

/**
 * Accepts any Number, so an Int 3 reads as 3f; a value that is not a Number throws
 * ClassCastException.
 */
fun readFloatState(state: State<Any?>): Float {
    return (state.value as Number).toFloat()
}

/**
 * Resolves against the application context's files directory, so "prefs.pb" maps to
 * filesDir/datastore/prefs.pb. The file itself is not created here.
 */
fun getDataStoreFile(context: Context, fileName: String): File =
    File(context.applicationContext.filesDir, "datastore/$fileName")

/**
 * Builds and keeps a ThumbConfig from a shape, a colour derived from LocalContentColor and a
 * width. Bit 1 of defaults selects RoundedCornerShape(8), an 8 percent corner, and bit 4 selects a
 * width of 4f. Without bit 1, shape must be non-null for the !! below.
 */
fun rememberWheelBorder(
    shape: Shape?,
    width: Float,
    composer: Composer,
    changed: Int,
    defaults: Int,
): ThumbConfig {
    composer.W(625559908)
    var currentShape = shape
    if ((defaults and 1) != 0) {
        currentShape = RoundedCornerShape(8)
    }
    // The colour is derived with 0.25f from the colour read from LocalContentColor, so a change there yields
    // a new style.
    val color = Color.b(0.25f, (composer.j(androidx.compose.material3.LocalContentColor) as Color).value.toLong())
    var currentWidth = width
    if ((defaults and 4) != 0) {
        currentWidth = 4f
    }
    composer.W(-1746271574)
    val shapeOrColorChanged = composer.f(currentShape) or composer.e(color)
    // With changed = 0, 0 xor 0x180 = 384 > 256, so c(width) decides. With changed = 0x100, the
    // second test is true and the config is rebuilt.
    val anyChanged = (((changed and 0x380) xor 0x180) > 256 && composer.c(currentWidth) ||
        (changed and 0x180) == 256) or shapeOrColorChanged
    var cached = composer.K()
    if (anyChanged || cached === Composer.Empty) {
        cached = ThumbConfig(currentShape!!, color, currentWidth)
        composer.h0(cached)
    }
    val style = cached as ThumbConfig
    composer.p(false)
    composer.p(false)
    return style
}

fun Modifier.scaleModifier(
    scaleX: Float,
    scaleY: Float
): Modifier {
    // scaleModifier(1f, 1f) returns the receiver unchanged, while (2f, 1f) continues to the call
    // below.
    if (scaleX == 1f && scaleY == 1f) return this

    return androidx.compose.ui.graphics.a_2.c(this, scaleX, scaleY, 0.0f, 0.0f, 0L, null, 524284)
}
