/*
 * Composes auto-sized text and stacked, scaled image layers using the Compose runtime's group and
 * change-flag calls directly. textFromString fills in defaulted arguments, wraps the string in a
 * remembered AnnotatedString and hands everything to renderText. renderText picks the largest
 * listed font size that fits, through ListedFontSizes. renderBackgrounds resolves resource ids to
 * remembered bitmaps and passes them to renderLayers, which builds one box node and adds each
 * bitmap to it, scaled by a function of its index and currentIndex. Each composable method packs a
 * change state per parameter into an Int, skips its body when nothing changed, and registers a
 * restart lambda when its group ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.ui.compose

import kotlinx.collections.immutable.toImmutableList
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.text.modifiers.TextAutoSizeLayoutScope
import androidx.compose.foundation.text.contextmenu.modifier.collectTextContextMenuData
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme3.SliderLambda as BackgroundsRestart
import bundles.IntArrayBundle
import defaults.TextDefaults
import app.recording2.DeleteStatementBinder as LayersRestart
import layers.LayerScale
import app.track.TextRenderLambda as TextRestart
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

object CompositionHelpers {
    @JvmStatic
    @JvmName("renderText")
    fun renderText(
        text: AnnotatedString,
        modifier: Modifier,
        color: Long,
        textSize: TextAlign?,
        letterSpacing: Int,
        overflow: IntArray,
        translation: TextStyle,
        alignment: Alignment,
        composer: Composer,
        dirty: Int,
        defaults: Int,
    ) {
        var textColor = color
        composer.startRestartGroup(-1933017837)
        // Each parameter owns a three-bit slot above bit 0, and bit 0 is the force flag. A slot
        // value of 2 means unchanged and 4 means changed, shifted left by 3 for each later
        // parameter. A slot the caller already filled is kept, and only an empty slot is compared
        // here. So text uses bits 1-3, and modifier uses bits 4-6 and gets 32 or 16.
        var flags = if ((dirty and 6) == 0) {
            (if (composer.changed(text)) 4 else 2) or dirty
        } else {
            dirty
        }
        if ((dirty and 0x30) == 0) {
            flags = flags or (if (composer.changed(modifier)) 32 else 16)
        }
        val colorDefault = defaults and 4
        // A color left to its default is marked 0x180, with both bits of its slot set, so it is
        // never counted as changed and never stops the group from skipping.
        if (colorDefault != 0) {
            flags = flags or 0x180
        } else if ((dirty and 0x180) == 0) {
            flags = flags or (if (composer.changed(textColor)) 256 else 128)
        }
        if ((dirty and 0xc00) == 0) {
            flags = flags or (if (composer.changed(textSize)) 2048 else 1024)
        }
        if ((dirty and 0x6000) == 0) {
            flags = flags or (if (composer.changed(letterSpacing)) 16384 else 8192)
        }
        if ((0x30000 and dirty) == 0) {
            // overflow is compared by instance, so a new array holding the same sizes still counts
            // as changed.
            flags = flags or (if (composer.changedInstance(overflow)) 131072 else 65536)
        }
        if ((0x180000 and dirty) == 0) {
            flags = flags or (if (composer.changed(translation)) 1048576 else 524288)
        }
        val alignmentDefault = defaults and 0x80
        var textAlignment: Alignment
        if (alignmentDefault != 0) {
            flags = flags or 0xc00000
            textAlignment = alignment
        } else if ((0xc00000 and dirty) == 0) {
            textAlignment = alignment
            flags = flags or (if (composer.changed(alignment)) 8388608 else 4194304)
        } else {
            textAlignment = alignment
        }
        // 0x492493 keeps bit 0 and the low bit of all eight slots, and 4793490 is 0x492492. The
        // group is skipped only when the force bit is clear and every slot reads unchanged (2) or
        // defaulted (6). Example: a changed text puts 4 in bits 1-3, which clears bit 1, so the
        // masked value becomes 0x492490 and the body runs.
        if ((0x492493 and flags) == 4793490 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            // With the force bit set and defaults still valid, the defaults group keeps the values
            // from the last run. Otherwise a defaulted color becomes Color.Unspecified and a
            // defaulted alignment becomes Alignment.Center.
            if ((dirty and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            } else {
                if (colorDefault != 0) {
                    textColor = Color.Unspecified.value.toLong()
                }
                if (alignmentDefault != 0) {
                    textAlignment = Alignment.Center
                }
            }
            composer.endDefaults()
            // The text at the largest of the given font sizes that fits its space (the style's own size when none
            // is given), in at most letterSpacing lines, placed in its space by textAlignment.
            val sizes = overflow.sorted()
            val content: @Composable () -> Unit = {
                Box(modifier, contentAlignment = textAlignment) {
                    // textSize, typed as TextAlign?, goes into the style's textAlign, with null
                    // mapped to TextAlign.Unspecified. The color is rebuilt from its packed Long
                    // bits.
                    BasicText(
                        text, style = translation.merge(color = Color(textColor.toULong()), textAlign = textSize ?: TextAlign.Unspecified),
                        maxLines = letterSpacing,
                        autoSize = if (sizes.isEmpty()) null else ListedFontSizes(sizes),
                    )
                }
            }
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
        // When endRestartGroup returns a scope, the restart lambda gets the resolved color and
        // alignment together with the caller's original dirty and defaults.
        composer.endRestartGroup()?.updateScope(
            TextRestart(text, modifier, textColor, textSize, letterSpacing, overflow, translation, textAlignment, dirty, defaults, 2) as (Composer, Int) -> Unit
        )
    }

    /**
     * defaults holds one bit for each parameter that was not passed: 2 modifier, 4 color, 8
     * textSize, 0x10 letterSpacing, 0x20 overflow, 0x40 style, 0x80 alignment. text has no bit and
     * is compared on every run.
     */
    @JvmStatic
    @JvmName("textFromString")
    fun textFromString(
        text: String,
        modifier: Modifier,
        color: Long,
        textSize: TextAlign?,
        letterSpacing: Int,
        overflow: IntArray,
        style: TextStyle,
        alignment: Alignment,
        composer: Composer,
        dirty: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(2136250997)
        var flags = (if (composer.changed(text)) 4 else 2) or dirty
        val modifierDefault = defaults and 2
        var textModifier = modifier
        if (modifierDefault != 0) {
            flags = flags or 0x30
        } else if ((dirty and 0x30) == 0) {
            flags = flags or (if (composer.changed(modifier)) 32 else 16)
        }
        val colorDefault = defaults and 4
        var textColor = color
        // color and textSize are compared even when the caller already filled their slots, unlike
        // modifier and letterSpacing.
        flags = if (colorDefault != 0) {
            flags or 0x180
        } else {
            flags or (if (composer.changed(color)) 256 else 128)
        }
        val textSizeDefault = defaults and 8
        var textTextSize = textSize
        flags = if (textSizeDefault != 0) {
            flags or 0xc00
        } else {
            flags or (if (composer.changed(textSize)) 2048 else 1024)
        }
        val letterSpacingDefault = defaults and 0x10
        var textLetterSpacing = letterSpacing
        if (letterSpacingDefault != 0) {
            flags = flags or 0x6000
        } else if ((dirty and 0x6000) == 0) {
            flags = flags or (if (composer.changed(letterSpacing)) 16384 else 8192)
        }
        var textOverflow = overflow
        // A defaulted overflow or style is first marked unchanged (65536 or 524288), because its
        // default value is not known yet.
        flags = flags or (if ((defaults and 0x20) == 0 && composer.changedInstance(overflow)) 131072 else 65536)
        var textStyle = style
        flags = flags or (if ((defaults and 0x40) == 0 && composer.changed(style)) 1048576 else 524288)
        flags = flags or (if ((defaults and 0x80) != 0) 0xc00000 else if (composer.changed(alignment)) 8388608 else 4194304)
        val textAlignment: Alignment
        if ((flags and 0x492493) == 4793490 && composer.skipping) {
            composer.skipToGroupEnd()
            textAlignment = alignment
        } else {
            composer.startDefaults()
            if ((dirty and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                // Those provisional unchanged marks are cleared again, which leaves the slot empty
                // so that renderText compares overflow and style itself.
                if ((defaults and 0x20) != 0) {
                    flags = flags and 0x70000.inv()
                }
                if ((defaults and 0x40) != 0) {
                    flags = flags and 0x380000.inv()
                }
                textAlignment = alignment
            } else {
                if (modifierDefault != 0) {
                    textModifier = Modifier
                }
                textColor = if (colorDefault != 0) Color.Unspecified.value.toLong() else textColor
                if (textSizeDefault != 0) {
                    textTextSize = null
                }
                if (letterSpacingDefault != 0) {
                    // A missing line limit becomes Int.MAX_VALUE, so maxLines does not limit the
                    // text. A missing textSize becomes null, which renderText turns into
                    // TextAlign.Unspecified.
                    textLetterSpacing = Int.MAX_VALUE
                }
                if ((defaults and 0x20) != 0) {
                    flags = flags and 0x70000.inv()
                    textOverflow = TextDefaults.defaultIndices
                }
                if ((defaults and 0x40) != 0) {
                    // A missing style is read from a composition local here, inside the defaults
                    // group.
                    textStyle = composer.consume(androidx.compose.material3.ua_2.a) as TextStyle
                    flags = flags and 0x380000.inv()
                }
                textAlignment = if ((defaults and 0x80) != 0) Alignment.Center else alignment
            }
            composer.endDefaults()
            composer.startReplaceGroup(5004770)
            // A slot value of 4 means text changed. The AnnotatedString is rebuilt only then or on
            // first composition, so renderText gets the same instance while text stays the same.
            val textChanged = (flags and 0xe) == 4
            var cachedText = composer.rememberedValue()
            if (textChanged || cachedText === Composer.Empty) {
                cachedText = AnnotatedString(text)
                composer.updateRememberedValue(cachedText)
            }
            val annotated = cachedText as AnnotatedString
            composer.endReplaceGroup()
            // The mask 0x1fffff0 drops the force bit and the text slot (bits 1-3) and keeps the
            // other seven slots, so renderText compares the AnnotatedString itself. defaults is 0
            // because every default is already resolved here.
            renderText(
                annotated, textModifier, textColor, textTextSize, textLetterSpacing, textOverflow, textStyle, textAlignment,
                composer, flags and 0x1fffff0, 0
            )
        }
        // The restart lambda gets the resolved values but the caller's original dirty and
        // defaults, so a restart repeats the default handling.
        composer.endRestartGroup()?.updateScope(
            TextRestart(text, textModifier, textColor, textTextSize, textLetterSpacing, textOverflow, textStyle, textAlignment, dirty, defaults, 1) as (Composer, Int) -> Unit
        )
    }

    @JvmStatic
    fun renderLayers(
        currentIndex: Float,
        layers: ImmutableList<Any?>,
        index: Modifier,
        content: Function2<Int, Float, Float>?,
        composer: Composer,
        changed: Int
    ) {
        // There are five slots: currentIndex, layers, a third slot compared against the constant
        // 0.0f, index and content. content's slot is set to 0x2000 (unchanged) whenever the caller
        // leaves it empty, so a new content value alone does not make the body run.
        composer.startRestartGroup(451704840)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(currentIndex)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(layers)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(0.0f)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(index)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or 0x2000
        }
        var layerScale: Function2<Int, Float, Float>?
        if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            // The body runs when some slot does not read unchanged (dirty masked by 0x2493 differs
            // from 0x2492) or when bit 0 forces it.
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                layerScale = content
            } else {
                // content is used only when the force bit is set and defaults are still valid. In
                // every other run the scale function is a LayerScale built from the layer count
                // and 5.
                val size = layers.size
                layerScale = LayerScale(size, 5)
            }
            composer.endDefaults()

            // Box node holding all layers
            val boxModifier = androidx.compose.foundation.layout.d_2.d(index, 1.0f)
            val measurePolicy = j0.p_2.d(Alignment.TopStart, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = v1.a_2.c(composer, boxModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            i1.b_2.z(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            i1.b_2.z(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                kotlin.collections.unsigned.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            i1.b_2.z(composer, materialized, ComposeUiNode.SetModifier)
            composer.startReplaceGroup(1955747089)
            // Adds one child per layer, in list order. Each element must be an ImageBitmap, or the
            // cast fails.
            layers.mapIndexed { layerIndex, layer ->
                val image = layer as ImageBitmap
                val layerModifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                // The factor comes from layerScale(layerIndex, currentIndex) and is applied
                // equally on both axes, around the layer's center.
                val factor = layerScale!!.invoke(layerIndex, currentIndex)
                val scaled = layerModifier.scale(factor, factor)
                val center = Alignment.Center
                val imageChanged = composer.changed(image)
                var cachedPainter = composer.rememberedValue()
                // The painter is rebuilt only when the image instance changes, and it uses
                // FilterQuality.Low.
                if (imageChanged || cachedPainter === Composer.Empty) {
                    cachedPainter = BitmapPainter(image, filterQuality = FilterQuality.Low)
                    composer.updateRememberedValue(cachedPainter)
                }
                l8.v_2.n(
                    cachedPainter as BitmapPainter, "", scaled, center, androidx.compose.ui.layout.k.a, 1.0f, null,
                    composer, 24624, 0
                )
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
            layerScale = content
        }
        composer.endRestartGroup()?.updateScope(LayersRestart(currentIndex, layers, index, layerScale, changed) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun renderBackgrounds(
        currentIndex: Float,
        backgrounds: IntArrayBundle,
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(273663424)
        // All three parameters are compared on every run, whatever the caller put in changed. The
        // body is skipped only when the force bit is clear and all three slots read unchanged
        // (dirty masked by 0x93 equals 0x92).
        val dirty = (if (composer.changed(currentIndex)) 4 else 2) or changed or
            (if (composer.changed(backgrounds)) 32 else 16) or (if (composer.changed(modifier)) 256 else 128)
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            composer.startReplaceGroup(997551798)
            val ids = backgrounds.ids()
            // One remembered TypedValue per id is refilled by getValue with references resolved.
            // Its string, the resource's file path, decides whether the bitmap at this position is
            // loaded again.
            val images = ids.map { id ->
                val resources = composer.consume(LocalResources)
                var cachedValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (cachedValue === empty) {
                    cachedValue = TypedValue()
                    composer.updateRememberedValue(cachedValue)
                }
                val value = cachedValue as TypedValue
                resources.getValue(id, value, true)
                val path = value.string!!
                val pathChanged = composer.changed(path.toString())
                var cachedImage = composer.rememberedValue()
                if (pathChanged || cachedImage === empty) {
                    // Each id must resolve to a BitmapDrawable whose value has a string. Any other
                    // case fails the !! or the cast.
                    val bitmap = (resources.getDrawable(id, null) as BitmapDrawable).bitmap
                    val image = bitmap.asImageBitmap()
                    composer.updateRememberedValue(image)
                    cachedImage = image
                }
                cachedImage as ImageBitmap
            }
            composer.endReplaceGroup()
            // currentIndex keeps bits 1-3, the third slot is set to 0x180, and modifier's slot
            // moves from bits 7-9 to bits 10-12 through shl 3, so 256 (changed) becomes 2048. The
            // layers slot stays empty, so renderLayers compares the new list by instance, and
            // content is null.
            renderLayers(
                currentIndex, images.toImmutableList(), modifier, null, composer,
                (dirty and 0xe) or 0x180 or ((dirty shl 3) and 0x1c00)
            )
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope(BackgroundsRestart(currentIndex, backgrounds, modifier, changed) as (Composer, Int) -> Unit)
    }

    /** The text context menu entries that the nodes above [node] provide, collected by the library. */
    @JvmStatic
    fun createFilter(node: androidx.compose.ui.node.DelegatableNode) = node.collectTextContextMenuData()
}

/** Auto-size from a list of font sizes (sp, ascending): the largest of [sizes] at which the text fits, else the smallest. */
private data class ListedFontSizes(val sizes: List<Int>) : TextAutoSize {
    /**
     * Lays the text out once per size, from the largest size down, and stops at the first size
     * that fits. renderText never builds this from an empty list, where first() would throw.
     */
    override fun TextAutoSizeLayoutScope.getFontSize(constraints: Constraints, text: AnnotatedString): TextUnit =
        (sizes.lastOrNull { !performLayout(constraints, text, it.sp).hasVisualOverflow } ?: sizes.first()).sp
}
