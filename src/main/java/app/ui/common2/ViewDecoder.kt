/*
 * Defines an abstract decoder base that reads values through the CompositeDecoder and Decoder
 * contracts, alongside a companion of Compose UI functions for a time picker and text-size
 * helpers. On the decoder side, structures and inline values reuse the same instance. Element
 * reads drop their descriptor and index and forward to the plain decode calls, which subclasses
 * fill in for the integral types. The companion functions follow the Composer restart-group
 * pattern: compare each argument, skip when nothing changed, otherwise emit content, then attach a
 * block that lets the group run again. TimePicker builds and remembers a TimePickerState, launches
 * a change effect and delegates layout to LayoutTwoColumns. clearSizeSpans and scaleByUnit share a
 * float marker that means no size is set.
 */
package app.ui.common2

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateFormat
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.view.View

import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.b0_2
import androidx.compose.material3.ua_2
import androidx.compose.ui.node.k
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.x0_2

import app.compose.callbacks.ComposeFunction3

import com.dorbenor.app.ui.sounds.DispatchLambda

import q1.g_2 as ComposableLambdaFactory

import descriptors.CacheDescriptor

import elements.ElementDescriptor

import androidx.compose.material3.Shapes

import kotlinx.serialization.SerializationException

import androidx.compose.foundation.layout.BoxScope
import layout.Boxes
import layout.ContentBox

import math.FloatArrayStats

import recompose.RecomposeLambda

import restart.RestartLambda

import androidx.compose.runtime.Composer
import i1.*
import app.holder.ComposerUpdater

import kotlinx.serialization.KSerializer

import spans.ChartBarEntry

import textstyle.TextAlignment

import app.ui.compose.ContentLambdas
import timepicker.LabelContent
import timepicker.LabelStyle
import timepicker.LineState
import app.ui.compose.PickerDefaults
import timepicker.PickerModifiers
import app.ui.compose.SleepTimeBoxContent
import app.ui.compose.SleepTimeEffect
import app.ui.compose.TimePickerState

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.ModifierBox
import ui.ModifierCompanion

import androidx.compose.ui.unit.Dp
import units.TextUnits
import androidx.compose.ui.text.TextStyle

/**
 * Subclasses must supply the byte, short, int and long reads and the abstract view hooks. Every
 * other primitive read fails through rejectUntypedValue unless a subclass overrides it.
 */
abstract class ViewDecoder : CompositeDecoder, Decoder {

    /**
     * Returning true makes decodeNullableSerializableElement take the decode branch unless a
     * subclass overrides this.
     */
    override fun decodeNotNullMark(): Boolean = true

    /**
     * The decoder holds no per-structure state, so nested structures are read from this same
     * instance, and endStructure has nothing to close.
     */
    override fun beginStructure(descriptor: CacheDescriptor): Decoder = this

    open fun getMinimumWidth(): Int = 0

    override fun decodeInline(descriptor: CacheDescriptor): CompositeDecoder = this

    override fun decodeBoolean(): Boolean = rejectUntypedValue()

    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short

    abstract override fun decodeInt(): Int

    abstract override fun decodeLong(): Long

    override fun decodeFloat(): Float = rejectUntypedValue()

    override fun decodeDouble(): Double = rejectUntypedValue()

    override fun decodeChar(): Char = rejectUntypedValue()

    override fun decodeString(): String = rejectUntypedValue()

    override fun decodeEnum(enumDescriptor: CacheDescriptor): Int = rejectUntypedValue()

    /**
     * Return type Nothing lets each unsupported decodeX use this as its body; the exception
     * message names the concrete subclass.
     */
    open fun rejectUntypedValue(): Nothing {
        throw SerializationException(this::class.toString() + " can't retrieve untyped values")
    }

    /**
     * Hands this decoder to the serializer, which calls back into the decode methods above for its
     * fields.
     */
    override fun <T> decodeSerializableValue(
        deserializer: KSerializer<T>
    ): T = deserializer.deserialize(this)

    override fun endStructure(descriptor: CacheDescriptor) {
    }

    abstract fun setViewState(flags: Int)
    open fun onViewBound(view: View, index: Int) {}
    open fun measureView(span: View): Int = 0
    abstract fun setViewScale(view: View, width: Float, height: Float)
    abstract fun getViewOffset(view: View, axis: Int): Int
    abstract fun setViewRange(view: View, start: Int, end: Int)
    abstract fun isViewVisible(view: View, axis: Int): Boolean
    abstract fun getViewIndex(view: View, axis: Int): Int

    /**
     * Element variants ignore descriptor and index, so fields must arrive in the order the
     * serializer asks for them.
     */
    override fun decodeBooleanElement(descriptor: CacheDescriptor, index: Int): Boolean
            = decodeBoolean()
    override fun decodeByteElement(descriptor: ElementDescriptor, index: Int): Byte
            = decodeByte()
    override fun decodeShortElement(descriptor: ElementDescriptor, index: Int): Short
            = decodeShort()
    override fun decodeIntElement(descriptor: CacheDescriptor, index: Int): Int
            = decodeInt()
    override fun decodeLongElement(descriptor: CacheDescriptor, index: Int): Long
            = decodeLong()
    override fun decodeFloatElement(descriptor: CacheDescriptor, index: Int): Float
            = decodeFloat()
    override fun decodeDoubleElement(descriptor: CacheDescriptor, index: Int): Double
            = decodeDouble()
    override fun decodeCharElement(descriptor: ElementDescriptor, index: Int): Char
            = decodeChar()
    override fun decodeStringElement(descriptor: CacheDescriptor, index: Int): String
            = decodeString()

    override fun decodeInlineElement(descriptor: ElementDescriptor, index: Int): CompositeDecoder
            = decodeInline(descriptor.getElementDescriptor(index))
    override fun <T> decodeSerializableElement(
        descriptor: CacheDescriptor,
        index: Int,
        deserializer: KSerializer<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)

    /**
     * When the serializer's descriptor is nullable, decoding goes ahead without checking the mark.
     * Otherwise decodeNotNullMark decides, and only a subclass returning false yields null.
     */
    override fun <T: Any> decodeNullableSerializableElement(
        descriptor: CacheDescriptor,
        index: Int,
        deserializer: KSerializer<T?>,
        previousValue: T?
    ): T? = if (deserializer.descriptor.isNullable || decodeNotNullMark()) {
        decodeSerializableValue(deserializer)
    } else {
        null
    }

    /**
     * Each composable here opens a restart group, builds a dirty mask from the changed flags, and
     * skips or emits. After that it attaches a block to the scope returned by endRestartGroup so
     * the group can run again.
     */
    companion object {
        @JvmStatic
        fun ValueLabel(scope: BoxScope, value: Int, textStyle: TextStyle, composer: Composer, changed: Int) {
            composer.startRestartGroup(-219274304)
            // For each argument, the caller's slot in changed is used when non-zero; otherwise the
            // composer is asked. That sets 4 when the value differs and 2 when it is the same,
            // e.g. an unchanged value makes slot 16 rather than 32.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(scope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(value)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(textStyle)) 256 else 128)
            }
            // 0x93 tests bit 0 and the low bit of each of three slots. 146 means every slot reads
            // 2 (same) and no forced run, so the whole body can be skipped.
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The label box is aligned to the scope's center end. Its content lambda captures
                // textStyle and value, so those two drive what is drawn.
                ContentBox.render(
                    d_2.e(scope.align(ModifierCompanion.instance, Alignment.centerEnd), 0.2f),
                    null,
                    ComposableLambdaFactory.create(99150317, LabelContent(textStyle, value), composer),
                    composer,
                    3072,
                    6
                )
            }
            // A null result means the group has no restart scope, so no block is attached.
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.block = RecomposeLambda(scope, value, textStyle, changed, 3)
            }
        }

        @JvmStatic
        fun PickerLabel(text: AnnotatedString, labelStyle: LabelStyle, composer: Composer, changed: Int) {
            composer.startRestartGroup(-217002644)
            // Both slots are always asked of the composer here, ignoring any caller-supplied slot
            // bits.
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or
                    (if (composer.changed(labelStyle)) 32 else 16)
            // 0x13 covers bit 0 and the low bits of the text and style slots; 18 means both report
            // unchanged.
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val baseStyle = labelStyle.textStyle
                val fontSize = baseStyle.a.b
                FloatArrayStats.checkUnit(fontSize)
                // Same style with the font size scaled to 80%
                val smallerStyle = x0_2.a(
                    baseStyle, 0L, FloatArrayStats.pack(TextUnits.value(fontSize) * 0.8f, 0xff00000000L and fontSize),
                    null, null, null, 0L, 0, 0L, null, null, 0, 16777213
                )
                // dirty and 0xe forwards only the text slot as the callee's first changed slot.
                ua_2.c(
                    text, d_2.x(d_2.f(ModifierCompanion.instance, labelStyle.height), Alignment.center, 2),
                    0L, 0L, 0L, TextAlignment(3), 0L, 2, false, 2, 0, null, null,
                    smallerStyle, composer, dirty and 0xe, 3120, 120316
                )
            }
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.block = RestartLambda(text, changed, 9, labelStyle)
            }
        }

        @JvmStatic
        fun SelectionLine(lineState: LineState, composer: Composer, changed: Int) {
            composer.startRestartGroup(7715370)
            // Bit 8 of changed selects changedInstance over changed for the line state comparison.
            val dirty = if ((changed and 6) == 0) {
                val stateChanged = if ((changed and 8) == 0) {
                    composer.changed(lineState)
                } else {
                    composer.changedInstance(lineState)
                }
                (if (stateChanged) 4 else 2) or changed
            } else {
                changed
            }
            // Only one argument slot exists, so a value of 2 in the low bits means unchanged with
            // no forced run.
            if ((dirty and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val modifier = ModifierCompanion.instance
                val fillModifier = d_2.d(modifier, 1.0f)
                val measurePolicy = Boxes.measurePolicy(Alignment.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierBox.materialize(composer, fillModifier)
                val factory = k.b
                // A layout node is emitted by hand. It is created on first insert and reused
                // after, and its properties can only be set once the node exists. end(true) below
                // closes it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Measure policy and composition locals are written into the node each pass.
                // ComposerUpdater.set is used with a distinct k member per property.
                ComposerUpdater.set(composer, measurePolicy, k.f)
                ComposerUpdater.set(composer, localMap, k.e)
                val setKeyHash = k.g
                // The compound key hash is written only on insert or when the remembered hash
                // differs, avoiding redundant updates.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                }
                ComposerUpdater.set(composer, materialized, k.d)
                // The child box fills full width and takes its height from lineState.height. That
                // value must be a Dp, or the cast throws.
                Boxes.box(
                    d_2.f(
                        d_2.e(
                            androidx.compose.foundation.a_2.b(
                                PickerModifiers.decorate(
                                    androidx.compose.foundation.layout.b_2.a.a(modifier, Alignment.center),
                                    PickerDefaults.lineStyle
                                ),
                                PickerDefaults.lineColor,
                                Shapes.rectangle
                            ),
                            1.0f
                        ),
                        (lineState.height.value as Dp).value
                    ),
                    composer,
                    0
                )
                composer.end(true)
            }
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.block = DispatchLambda(lineState, changed, 5)
            }
        }

        @JvmStatic
        fun LayoutTwoColumns(
            leftColumn: ComposeFunction3,
            state: TimePickerState,
            modifier: Modifier,
            is24h: Boolean,
            selectedStyle: TextStyle,
            unselectedContent: ComposeFunction3,
            disabledContent: ComposeFunction3?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(583943321)
            // Slots are packed at 3-bit steps: leftColumn at bits 1–3, state at 4–6, modifier at
            // 7–9, is24h at 10–12, selectedStyle at 13–15, unselectedContent at 16–18, disabled at
            // 19–21.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(leftColumn)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            var use24h = is24h
            // Bit 8 of defaults marks is24h as not supplied; its slot is then filled with 0xc00
            // instead of being compared.
            val is24hDefault = defaults and 8
            if (is24hDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(use24h)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(selectedStyle)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(unselectedContent)) 131072 else 65536)
            }
            // Bit 0x40 of defaults marks disabledContent as not supplied; its slot is set to
            // 0x180000 without a comparison.
            val disabledDefault = defaults and 0x40
            var disabled: ComposeFunction3?
            if (disabledDefault != 0) {
                dirty = dirty or 0x180000
                disabled = disabledContent
            } else if ((0x180000 and changed) == 0) {
                disabled = disabledContent
                dirty = dirty or (if (composer.changedInstance(disabledContent)) 1048576 else 524288)
            } else {
                disabled = disabledContent
            }
            // 0x92493 selects bit 0 plus the low bit of each of the seven slots. 599186 is every
            // slot reading unchanged.
            if ((0x92493 and dirty) == 599186 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                // With bit 0 of changed set and defaults still valid, the earlier resolved values
                // stand and the defaults block is skipped.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else {
                    // A defaulted is24h resolves to true, and a defaulted disabled content to
                    // ContentLambdas.unselected.
                    use24h = if (is24hDefault != 0) true else use24h
                    if (disabledDefault != 0) {
                        disabled = ContentLambdas.unselected
                    }
                }
                composer.endDefaults()
                // (dirty shr 6) and 0xe moves the modifier slot to the callee's first slot, e.g.
                // 0x100 becomes 4 (changed).
                ContentBox.render(
                    modifier,
                    null,
                    ComposableLambdaFactory.create(
                        1616373260,
                        SleepTimeBoxContent(state, use24h, selectedStyle, disabled, leftColumn, unselectedContent),
                        composer
                    ),
                    composer,
                    ((dirty shr 6) and 0xe) or 0xc00,
                    6
                )
            }
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                // The block is built from the resolved use24h and disabled, not the raw arguments.
                scopeUpdate.block = b0_2(
                    leftColumn, state, modifier, use24h, selectedStyle, unselectedContent, disabled, changed, defaults
                )
            }
        }

        @JvmStatic
        fun TimePicker(
            onChange: Function1<*, *>,
            initialHour: Int,
            modifier: Modifier,
            is24h: Boolean,
            initialMinute: Int,
            textStyle: TextStyle,
            leftColumn: ComposeFunction3,
            unselectedContent: ComposeFunction3,
            disabledContent: ComposeFunction3,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-412853241)
            // Every comparable argument is checked unconditionally. The is24h and content slots
            // get constant bits instead of a comparison.
            val dirty = changed or (if (composer.changedInstance(onChange)) 4 else 2) or
                    (if (composer.changedInt(initialHour)) 32 else 16) or
                    (if (composer.changed(modifier)) 256 else 128) or 0x400 or
                    (if (composer.changedInt(initialMinute)) 16384 else 8192) or 0x30000 or
                    (if (composer.changed(textStyle)) 1048576 else 524288) or 0x36000000
            var use24h = is24h
            val unselected: ComposeFunction3
            val disabled: ComposeFunction3
            // 0x12492493 picks bit 0 and each slot's low bit; 306783378 is all of them reporting
            // unchanged.
            if ((0x12492493 and dirty) == 306783378 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                unselected = unselectedContent
                disabled = disabledContent
            } else {
                composer.startDefaults()
                val dirtyDefaults: Int
                // When defaults are not skipped, use24h comes from the system 24-hour setting read
                // through LocalContext. In that case unselected and disabled come from
                // ContentLambdas.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    // Clearing 0x1c00 drops the is24h slot, since its value may now come from the
                    // system setting.
                    dirtyDefaults = dirty and 0x1c00.inv()
                    unselected = unselectedContent
                    disabled = disabledContent
                } else {
                    val context = composer.consume(LocalContext) as Context
                    use24h = DateFormat.is24HourFormat(context)
                    dirtyDefaults = dirty and 0x1c00.inv()
                    val defaultUnselected = ContentLambdas.defaultUnselected
                    disabled = ContentLambdas.defaultDisabled
                    unselected = defaultUnselected
                }
                composer.endDefaults()
                composer.startReplaceGroup(-1746271574)
                // The state is rebuilt when initialHour or initialMinute reports changed (32 or
                // 16384) or use24h changed. Non-short-circuit or keeps changedBoolean called on
                // every pass, so its slot stays in step.
                val stateInvalid = ((dirtyDefaults and 0x70) == 32) or composer.changedBoolean(use24h) or
                        ((dirtyDefaults and 0xe000) == 16384)
                var cachedState = composer.rememberedValue()
                val empty = Composer.Empty
                if (stateInvalid || cachedState === empty) {
                    cachedState = TimePickerState(initialHour, initialMinute, 8, use24h)
                    composer.updateRememberedValue(cachedState)
                }
                val state = cachedState as TimePickerState
                composer.end(false)
                // The selected field is cleared on each pass that reaches here, including passes
                // that reuse the remembered state.
                state.selectedField.value = null
                // Wrapping the state lets the remembered effect see the latest instance without
                // being recreated.
                val currentState = ComposerUpdater.rememberUpdated(state, composer)
                composer.startReplaceGroup(-1633490746)
                // The effect is recreated when the wrapped state changes or onChange's slot reads
                // 4 (changed).
                val effectInvalid = composer.changed(currentState) or ((dirtyDefaults and 0xe) == 4)
                var cachedEffect = composer.rememberedValue()
                if (effectInvalid || cachedEffect === empty) {
                    cachedEffect = SleepTimeEffect(onChange, currentState, null, 2)
                    composer.updateRememberedValue(cachedEffect)
                }
                val effect = cachedEffect as Function2<*, *, *>
                composer.end(false)
                // The effect is keyed on state and onChange, so it restarts when either of them
                // changes.
                ComposerUpdater.launchEffect(state, onChange, effect, composer)
                // defaults 8 makes LayoutTwoColumns resolve is24h to true. The shift moves
                // textStyle's slot to selectedStyle's, e.g. 0x100000 shr 6 gives 0x4000 (changed).
                LayoutTwoColumns(
                    leftColumn, state, modifier, false, textStyle, unselected, disabled, composer,
                    ((dirtyDefaults shr 6) and 0xe000) or ((dirtyDefaults and 0x380) or 6) or 0x1b0000, 8
                )
            }
            val scopeUpdate = composer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.block = b0_2(
                    onChange, initialHour, modifier, use24h, initialMinute, textStyle, leftColumn, unselected,
                    disabled, changed
                )
            }
        }

        // Resets the size to the unset marker and strips embedded size spans from the text.
        @JvmStatic
        fun clearSizeSpans(span: ChartBarEntry) {
            // -3.4028235E38f is the same marker scaleByUnit checks, and Int.MIN_VALUE marks the
            // size type as unset.
            span.textSize = -3.4028235E38f
            span.textSizeType = Int.MIN_VALUE
            val text = span.text
            if (text is Spanned) {
                // A Spanned that is not Spannable is copied into a SpannableString. The copy is
                // stored back and textCache cleared so later reads see the edited text.
                val s = text as? Spannable
                    ?: SpannableString.valueOf(text).also {
                        span.text = it; span.textCache = null
                    }
                // Only absolute and relative size spans are removed; all other spans stay.
                s.getSpans(0, s.length, Any::class.java).forEach {
                    if (it is AbsoluteSizeSpan || it is RelativeSizeSpan) s.removeSpan(it)
                }
            }
        }

        @JvmStatic
        fun scaleByUnit(modifier: Float, m: Int, r: Int, s: Int): Float {
            // The unset marker passes through unchanged, so an unset size stays unset after
            // scaling.
            if (modifier == -3.4028235E38f) return -3.4028235E38f
            // Unit 0 multiplies by s and 1 by r; 2 keeps the value as is. For example, modifier 12
            // with m 1 and r 3 gives 36. Any other unit returns the unset marker.
            return when (m) {
                0 -> modifier * s
                1 -> modifier * r
                2 -> modifier
                else -> -3.4028235E38f
            }
        }
    }
}
