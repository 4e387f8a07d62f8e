package app.ui.util2

import b2.*
import i1.*
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.ExtractedText
import android.widget.EdgeEffect
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.ResourceResolutionException
import androidx.compose.ui.text.w0_2
import androidx.compose.ui.text.*
import appbar.AppBars
import classification.ClassificationManager
import classification.ClassificationResult
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.R
import com.dorbenor.app.ui.profile.faq.FaqItem
import d0.b1_2
import d0.c1_2
import app.gesture.o0_2
import f5.s
import f5.t_2
import faq.FaqEventHandler
import faq.FaqTextBody
import flows.DerivedFlow
import grid.SlotsCalculation
import h2.h0_2
import app.holder.m_2
import app.holder.r_2
import j0.a1_2
import j0.u_2
import j0.z0_2
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import logging.Logger
import ls.d1
import m0.b0_2
import m0.z_2
import modifiers.ScrollEffects
import org.xmlpull.v1.XmlPullParserException
import preferences.FlagStore
import settings.SettingsListEventHandler
import settings.SettingsScreens
import settingsstate.SettingsListUiState
import theme.Dimensions
import theme.ThemeLocals
import typography.Texts
import u5.y_2
import uistate.UiState
import v1.o_2
import yr.p_2

abstract class ViewUtils {

    // Rewrites the visibility bits of View.mViewFlags through reflection
    fun setVisibilityFlags(view: View, visibility: Int) {
        // The reflective lookup runs once. A missing field is also remembered through
        // viewFlagsFieldResolved, so later calls skip the lookup and leave the view untouched.
        if (!viewFlagsFieldResolved) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
                // field is not available on this platform
            }
            viewFlagsFieldResolved = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val flags = field.getInt(view)
                // 0xc clears only the two visibility bits, 4 and 8, and keeps every other flag.
                // The visibility argument must stay within 0xc, or it will switch on unrelated
                // flags.
                field.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
                // flags stay unchanged
            }
        }
    }

    companion object {

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFieldResolved = false

        @JvmField
        var closeIcon: h2.f_2? = null

        lateinit var unityPlayer: Class<*>

        @JvmStatic
        fun lerpFloat(start: Float, end: Float, t: Float): Float {
            // t = 0 gives start and t = 1 gives end. For example, (10, 20, 0.25) gives 12.5.
            return (1.0f - t) * start + t * end
        }

        @JvmStatic
        fun lerpInt(start: Int, fraction: Float, stop: Int): Int {
            // The fraction is the middle argument. For example, (10, 0.25, 20) gives 10 +
            // round(2.5) = 13.
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        @JvmStatic
        fun ArrayList<ClassificationResult>.highestScoring(): ClassificationResult {
            // maxBy throws on an empty list.
            return maxBy { it.score() }
        }

        @JvmStatic
        fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // From API 31 the edge effect returns the distance it consumed. Before that, the whole
            // delta is reported as consumed.
            if (Build.VERSION.SDK_INT >= 31) {
                return t4.c_2.c(effect, deltaDistance, displacement)
            }
            t4.b_2.a(effect, deltaDistance, displacement)
            return deltaDistance
        }

        @JvmStatic
        fun openUrl(context: Context, url: String): Result<Unit> {
            val result = runCatching {
                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                // NEW_TASK lets a non-Activity context start the viewer.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            // Failures are logged and returned in the Result, never thrown.
            val error = result.exceptionOrNull()
            if (error != null) {
                Logger.root.failure("openUrl:'$url'", error)
            }
            return result
        }

        @JvmStatic
        fun loadPainter(id: Int, changed: Int, r: r_2): g2.b_2 {
            val context = r.j(AndroidCompositionLocals_androidKt.b) as Context
            val resources = r.j(AndroidCompositionLocals_androidKt.c) as Resources
            val valueCache = r.j(AndroidCompositionLocals_androidKt.e) as w2.d_2
            // The value cache is shared, so a lookup and its insert are done under one lock. This
            // way two callers never add the same id twice.
            val value = synchronized(valueCache) {
                val cached = valueCache.a.b(id) as TypedValue?
                if (cached != null) {
                    cached
                } else {
                    val created = TypedValue()
                    resources.getValue(id, created, true)
                    val map = valueCache.a
                    val slot = map.d(id)
                    map.b[slot] = id
                    map.c[slot] = created
                    created
                }
            }
            val path = value.string
            if (path != null && path.endsWith(".xml")) {
                r.W(-1_771_786_530)
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val vectorCache = r.j(AndroidCompositionLocals_androidKt.d) as w2.c_2
                val key = w2.b_2(theme, id)
                var imageVector: w2.a_2? = null
                // Vectors are keyed by theme and id and held weakly, so a collected entry is
                // parsed again rather than failing.
                val reference = vectorCache.a.get(key) as WeakReference<*>?
                if (reference != null) {
                    imageVector = reference.get() as w2.a_2?
                }
                if (imageVector == null) {
                    val parser = resources.getXml(id)
                    var next = parser.next()
                    // 2 is XmlPullParser.START_TAG and 1 is END_DOCUMENT. The loop skips prolog
                    // events until the first element, or stops at the end of an empty document.
                    while (next != 2 && next != 1) {
                        next = parser.next()
                    }
                    if (next != 2) {
                        throw XmlPullParserException("No start tag found")
                    }
                    if (parser.name != "vector") {
                        throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                    }
                    imageVector = android.support.v4.media.session.a_2.C(theme, resources, parser, changingConfigurations)
                    vectorCache.a.put(key, WeakReference(imageVector))
                }
                val vectorPainter = h2.b_2.b(imageVector.a, r)
                // Every r.W group opened here is closed by r.p(false) before returning, on both
                // the vector and the bitmap path.
                r.p(false)
                return vectorPainter
            }
            r.W(-1_771_631_096)
            val theme = context.theme
            val invalid = r.f(path) or
                ((((changed and 0xe) xor 6) > 4 && r.d(id)) || (changed and 6) == 4) or
                r.f(theme)
            var cachedImage = r.K()
            if (invalid || cachedImage == m_2.a) {
                try {
                    val drawable = resources.getDrawable(id, null)
                    // A drawable that is neither XML nor a BitmapDrawable fails this cast. The
                    // catch below rewraps it as ResourceResolutionException, with the resource
                    // path in the message.
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    cachedImage = b2.h_2(bitmap)
                } catch (e: Exception) {
                    throw ResourceResolutionException("Error attempting to load resource: $path", e)
                }
                r.h0(cachedImage)
            }
            val image = cachedImage as b2.h_2
            // Width goes in the high 32 bits and height in the low 32 bits. For example, 100×50
            // packs to 0x00000064_00000032.
            val bitmapPainter = g2.a_2(image, (image.a.width.toLong() shl 32) or (image.a.height.toLong() and 0xffffffffL))
            r.p(false)
            return bitmapPainter
        }

        @JvmStatic
        fun createShareIntent(uri: Uri, mimeType: String, text: String?, title: String?): Intent {
            val sendIntent = Intent(Intent.ACTION_SEND)
            val mimeTypes = listOfNotNull(mimeType, if (text != null && !text.isBlank()) "text/*" else null)
            sendIntent.type = mimeTypes.joinToString(";")
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
            if (text != null) {
                sendIntent.putExtra(Intent.EXTRA_TEXT, text)
            }
            val shareIntent = Intent.createChooser(sendIntent, title)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return shareIntent
        }

        @JvmStatic
        fun sendUnityMessage(method: String, data: String) {
            try {
                if (!::unityPlayer.isInitialized) {
                    // The class is looked up once and kept. If the Unity class or method is
                    // missing, the exception is swallowed and no message is sent.
                    unityPlayer = Class.forName("com.unity3d.player.UnityPlayer")
                }
                val unitySendMessage: Method =
                    unityPlayer.getMethod("UnitySendMessage", String::class.java, String::class.java, String::class.java)
                unitySendMessage.invoke(unityPlayer, "UnityFacebookSDKPlugin", method, data)
            } catch (e: Exception) {
                // Unity is not part of this build
            }
        }

        @JvmStatic
        fun setLightStatusBar(window: Window, light: Boolean) {
            if (Build.VERSION.SDK_INT >= 35) {
                d4.a_2.j(window, light)
            } else if (Build.VERSION.SDK_INT >= 30) {
                d4.a_2.i(window, light)
            } else {
                val decorView = window.decorView
                var flags = decorView.systemUiVisibility
                flags = if (light) {
                    flags and 0x700.inv()
                } else {
                    flags or 0x700
                }
                decorView.systemUiVisibility = flags
            }
        }

        @JvmStatic
        fun rawResourceMediaItem(resId: Int): y_2 {
            val mediaItem = y_2.a(z5.m_2.buildRawResourceUri(resId))
            return mediaItem
        }

        // Moves a text range so that it stays consistent after the deleted range is removed
        @JvmStatic
        fun adjustRangeAfterDelete(range: Long, deleted: Long): Long {
            var start = w0_2.f(range)
            var end = w0_2.e(range)
            val deletedStart = w0_2.f(deleted)
            val rangeEnd = w0_2.e(range)
            if (((deletedStart < rangeEnd) and (w0_2.f(range) < w0_2.e(deleted)))) {
                if (((w0_2.f(deleted) <= w0_2.f(range)) and (w0_2.e(range) <= w0_2.e(deleted)))) {
                    start = w0_2.f(deleted)
                    end = start
                } else if (((w0_2.f(range) <= w0_2.f(deleted)) and (w0_2.e(deleted) <= w0_2.e(range)))) {
                    end -= w0_2.d(deleted)
                } else {
                    val overlapStart = w0_2.f(deleted)
                    // The deleted span starts inside the range, so the tail is cut. For example,
                    // range [5,15] with deleted [10,20] gives [5,10].
                    if (start >= w0_2.e(deleted) || overlapStart > start) {
                        end = w0_2.f(deleted)
                    } else {
                        start = w0_2.f(deleted)
                        end -= w0_2.d(deleted)
                    }
                }
            } else if (end > w0_2.f(deleted)) {
                start -= w0_2.d(deleted)
                end -= w0_2.d(deleted)
            }
            return androidx.compose.ui.text.r_2.b(start, end)
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // The mask is needed because toLong sign-extends. The raw bits of -1f, 0xBF800000,
            // would otherwise fill the upper half with ones and overwrite first.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun FaqItemContent(uiState: UiState, eventHandler: FaqEventHandler, r: r_2, changed: Int) {
            r.Y(1_439_142_602)

            var changed1 = changed
            // Each parameter takes its own bits: 4 when it changed and 2 when it did not.
            changed1 = changed1 or (if (r.f(uiState)) 4 else 2) or if (r.f(eventHandler)) 32 else 16

            if (r.N(changed1 and 1, (changed1 and 19) != 18)) {
                val rememberConstraintsSizeResolver = o_2.a
                val modifier = j0.e_2.j(androidx.compose.foundation.layout.d_2.d(rememberConstraintsSizeResolver, 1.0f))

                val columnVerticalArrangement = j0.k.c
                val centerHorizontally = v1.c_2.x

                val columnMeasurePolicy = u_2.a(columnVerticalArrangement, centerHorizontally, r, 0)

                val columnCurrentCompositeKeyHash = r.T.hashCode()
                val columnCurrentRecomposeScope = r.l()
                val columnModifier = v1.a_2.c(r, modifier)

                val firstItem = androidx.compose.ui.node.k.b
                r.a0()
                if (r.S) {
                    r.k(firstItem)
                } else {
                    r.k0()
                }
                val setter = androidx.compose.ui.node.k.f
                i1.b_2.z(r, columnMeasurePolicy, setter)
                val updateType = androidx.compose.ui.node.k.e
                i1.b_2.z(r, columnCurrentRecomposeScope, updateType)
                val logEntry = androidx.compose.ui.node.k.g
                if (r.S || r.K() != Integer.valueOf(columnCurrentCompositeKeyHash)) {
                    kotlin.collections.unsigned.a_2.u(
                        columnCurrentCompositeKeyHash,
                        r,
                        columnCurrentCompositeKeyHash,
                        logEntry
                    )
                }
                val uniqueId = androidx.compose.ui.node.k.d
                i1.b_2.z(r, columnModifier, uniqueId)

                var cachedButtonHandler: Any? = r.K()
                // The click reference is rebuilt only when eventHandler's bits report a change, or
                // on first composition.
                if ((changed1 and 0x70) == 32 || cachedButtonHandler == m_2.a) {
                    cachedButtonHandler = eventHandler::onButtonClicked
                    r.h0(cachedButtonHandler)
                }
                AppBars.titleBar(
                    2_131_952_213,
                    cachedButtonHandler as Function0<Unit>,
                    null,
                    r,
                    0
                )

                // This throws ClassCastException when the content is not a FaqItem.
                val itemData = uiState.content as FaqItem
                val itemBody = itemData.body
                val scrollState = la.l_2.T(r)
                val closeModifier = la.l_2.e0(rememberConstraintsSizeResolver, scrollState, true)
                val compositionLocal = ThemeLocals.LocalDimensions

                val endPadding = (r.j(compositionLocal) as Dimensions).screenPadding
                val topPadding = ScrollEffects.fadingEdges(closeModifier, scrollState, endPadding, 4)
                val bottomPadding = (r.j(compositionLocal) as Dimensions).screenPadding
                val innerModifier = androidx.compose.foundation.layout.a_2.r(topPadding, 0f, 0f, 0f, bottomPadding, 7)

                val innerMeasurePolicy = u_2.a(columnVerticalArrangement, centerHorizontally, r, 0)

                val innerCurrentCompositeKeyHash = r.T.hashCode()
                val innerCurrentRecomposeScope = r.l()
                val innerSelectorModifier = v1.a_2.c(r, innerModifier)

                r.a0()
                if (r.S) {
                    r.k(firstItem)
                } else {
                    r.k0()
                }

                i1.b_2.z(r, innerMeasurePolicy, setter)
                i1.b_2.z(r, innerCurrentRecomposeScope, updateType)
                if (r.S || r.K() != Integer.valueOf(innerCurrentCompositeKeyHash)) {
                    kotlin.collections.unsigned.a_2.u(
                        innerCurrentCompositeKeyHash,
                        r,
                        innerCurrentCompositeKeyHash,
                        logEntry
                    )
                }
                i1.b_2.z(r, innerSelectorModifier, uniqueId)

                val localizedItemTitle = a.a_2.P(itemData.titleRes, r)
                Texts.heading(localizedItemTitle, null, null, 0L, r, 0, 14)
                // The two branches use different group keys. A body that is not a FaqTextBody
                // renders only the heading.
                if (itemBody is FaqTextBody) {
                    r.W(-1_381_876_505)
                    val description = a.a_2.P(itemBody.textRes, r)
                    Texts.paragraph(null, description, r, 6)
                } else {
                    r.W(-1_383_516_188)
                }
                r.p(false)
                r.p(true)
                r.p(true)
            } else {
                r.Q()
            }
            val scope = r.r()
            if (scope != null) {
                // The restart reruns with the low bit of changed set.
                scope.d = { composer, _ -> FaqItemContent(uiState, eventHandler, composer, changed or 1) }
            }
        }

        @JvmStatic
        fun SelectableSurface(
            columns: m0.a_2,
            modifier: v1.r_2,
            state: z_2,
            contentPadding: z0_2,
            verticalArrangement: j0.j_2,
            horizontalArrangement: j0.h_2,
            flingBehavior: o0_2,
            userScrollEnabled: Boolean,
            overscrollEffect: b1_2,
            content: Function1<Any?, Unit>,
            r: r_2,
            changed: Int,
            defaults: Int
        ) {
            r.Y(-2_072_102_870)

            val flags = changed or (if (r.f(columns)) 4 else 2) or if (r.f(modifier)) 32 else 16

            var gridState = state
            // When bit 4 of defaults is set, the caller's state is not compared, and a fresh state
            // replaces it further down.
            val flags2 = flags or if ((defaults and 4) == 0) {
                if (r.f(state)) 256 else 128
            } else {
                128
            }

            val paddingDefaulted = defaults and 8
            var padding = contentPadding
            // When padding is defaulted, it is not compared, and zero padding is used instead.
            val flags3 = if (paddingDefaulted != 0) {
                flags2 or 3_072
            } else {
                flags2 or if (r.f(contentPadding)) 2_048 else 1_024
            }

            var flags4 = flags3 or 24_576
            if ((changed and 196_608) == 0) {
                flags4 = flags4 or if (r.f(verticalArrangement)) 131_072 else 65_536
            }

            var flags5 = (if ((changed and 0x180_000) == 0) {
                flags4 or if (r.f(horizontalArrangement)) 1_048_576 else 524_288
            } else {
                flags4
            }) or 0x16_400_000

            val contentFlags = if (r.h(content)) 4 else 2

            val fling: o0_2
            val overscroll: b1_2
            var scrollEnabled = userScrollEnabled
            if (r.N(flags5 and 1, (0x12492493 and flags5) != 306_783_378 || (contentFlags and 3) != 2)) {
                r.S()
                val emptyValue = m_2.a
                val effectiveFlags: Int
                if ((changed and 1) != 0 && !r.x()) {
                    r.Q()
                    fling = flingBehavior
                    effectiveFlags = (if ((defaults and 4) != 0) flags5 and 0x380.inv() else flags5) and 0x8e3fffff.toInt()
                    overscroll = overscrollEffect
                } else {
                    if ((defaults and 4) != 0) {
                        gridState = b0_2.a(0, 3, r)
                        flags5 = flags5 and 0x380.inv()
                    }
                    if (paddingDefaulted != 0) {
                        val zero = 0f
                        padding = a1_2(zero, zero, zero, zero)
                    }
                    val decaySpec = y.b1_2.a(r)
                    val decayChanged = r.f(decaySpec)
                    var cachedFling = r.K()
                    // The fling behaviour is rebuilt only when the decay spec changes.
                    if (decayChanged || cachedFling == emptyValue) {
                        cachedFling = f0.j_2(decaySpec)
                        r.h0(cachedFling)
                    }
                    fling = cachedFling as f0.j_2
                    overscroll = c1_2.a(r)
                    effectiveFlags = flags5 and 0x8e3fffff.toInt()
                    scrollEnabled = true
                }
                r.q()

                val keyFlags = (effectiveFlags and 0xe) or ((effectiveFlags shr 15) and 0x70)
                val slotsChanged =
                    ((((keyFlags and 0xe) xor 6) > 4 && r.f(columns)) || (keyFlags and 6) == 4) or
                        ((((keyFlags and 0x70) xor 0x30) > 32 && r.f(horizontalArrangement)) || (keyFlags and 0x30) == 32)
                var cachedSlots = r.K()
                // Slots are recomputed only when columns or horizontalArrangement change, or on
                // first composition.
                if (slotsChanged || cachedSlots == emptyValue) {
                    cachedSlots = m0.c_2(SlotsCalculation(4, columns, horizontalArrangement))
                    r.h0(cachedSlots)
                }
                val slots = cachedSlots as m0.c_2
                val shifted = effectiveFlags shr 3
                a.a_2.f(
                    modifier,
                    gridState,
                    slots,
                    padding,
                    fling,
                    scrollEnabled,
                    overscroll,
                    verticalArrangement,
                    horizontalArrangement,
                    content,
                    r,
                    (shifted and 0x70) or ((shifted and 0xe) or 0x30000) or (effectiveFlags and 0x1c00) or 0xc06000 or
                        ((effectiveFlags shl 12) and 0x70000000),
                    ((effectiveFlags shr 18) and 0xe) or ((contentFlags shl 3) and 0x70)
                )
            } else {
                r.Q()
                fling = flingBehavior
                overscroll = overscrollEffect
            }
            val scope = r.r()
            if (scope != null) {
                scope.d = m0.e_2(
                    columns,
                    modifier,
                    gridState,
                    padding,
                    verticalArrangement,
                    horizontalArrangement,
                    fling,
                    scrollEnabled,
                    overscroll,
                    content,
                    changed,
                    defaults
                )
            }
        }

        @JvmStatic
        fun SettingsListScreen(uiState: SettingsListUiState, eventHandler: SettingsListEventHandler, r: r_2, changed: Int) {
            r.Y(-613_466_288)
            var changed1 = changed
            changed1 = changed1 or (if (r.f(uiState)) 4 else 2) or if (r.h(eventHandler)) 32 else 16
            if (r.N(changed1 and 1, (changed1 and 19) != 18)) {
                val pageTitle = a.a_2.P(2_131_953_194, r)
                val settingsItems = uiState.items.value
                val itemActionChanged = r.h(eventHandler)
                var cachedItemAction: Any? = r.K()
                val emptyValue = m_2.a
                // Both handler references are rebuilt only when eventHandler changes, so
                // settingsList receives the same lambdas across recompositions.
                if (itemActionChanged || cachedItemAction == emptyValue) {
                    cachedItemAction = eventHandler::onSettingsItemAction
                    r.h0(cachedItemAction)
                }
                val click = cachedItemAction as Function1<Any?, Unit>

                val backHandlerChanged = r.h(eventHandler)
                var cachedBackHandler: Any? = r.K()
                if (backHandlerChanged || cachedBackHandler == emptyValue) {
                    cachedBackHandler = eventHandler::onBackButtonClicked
                    r.h0(cachedBackHandler)
                }
                SettingsScreens.settingsList(pageTitle, settingsItems, click, cachedBackHandler as Function0<Unit>, null, r, 0, 16)
            } else {
                r.Q()
            }
            val scope = r.r()
            if (scope != null) {
                scope.d = { composer, _ -> SettingsListScreen(uiState, eventHandler, composer, changed or 1) }
            }
        }

        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
            // index must be within 0..array.size, or copyInto throws. For example, [a,b] with
            // index 1 and the pair x,y gives [a,x,y,b].
            val result = arrayOfNulls<Any>(array.size + 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = first
            result[index + 1] = second
            return result
        }

        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            // index + 2 must not exceed array.size. For example, [a,x,y,b] with index 1 gives
            // [a,b].
            val result = arrayOfNulls<Any>(array.size - 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        @JvmStatic
        fun toExtractedText(value: androidx.compose.ui.text.input.b0_2): ExtractedText {
            val extractedText = ExtractedText()
            val text = value.a.b
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            // A partialStartOffset of -1 reports the whole text instead of a changed span.
            extractedText.partialStartOffset = -1
            val selection = value.b
            extractedText.selectionStart = w0_2.f(selection)
            extractedText.selectionEnd = w0_2.e(selection)
            // Despite the name, this is true when the text has no newline, and only then is
            // FLAG_SINGLE_LINE set.
            val isNotSingleLine = value.a.b.contains('\n').not()
            extractedText.flags = if (isNotSingleLine) {
                0 or ExtractedText.FLAG_SINGLE_LINE
            } else {
                0
            }
            return extractedText
        }

        @JvmStatic
        fun concatLongArrays(vararg arrays: LongArray): LongArray {
            // The sum is kept as Long, so a total beyond Int range differs from its Int
            // truncation. The comparison and the message are handed to the check before any
            // allocation.
            var length = 0L
            for (i in arrays.indices) {
                length += arrays[i].size
            }
            val total = length.toInt()
            l2.c_2.q("the total number of elements (%s) in the arrays must fit in an int", length, length == total.toLong())

            val result = LongArray(total)
            var pos = 0
            for (arr in arrays.indices) {
                System.arraycopy(arrays[arr], 0, result, pos, arrays[arr].size)
                pos += arrays[arr].size
            }

            return result
        }

        @JvmStatic
        fun defaultEmojiConfig(context: Context): t_2? {
            val signatureHelper: aj.a_2 = if (Build.VERSION.SDK_INT >= 28) f5.c_2(9) else aj.a_2(9)
            val packageManager = context.packageManager
            o4.e_2.d(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            var providerInfo: ProviderInfo? = null
            for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                // Only providers from system-flagged apps are accepted, and the first one found
                // wins. If none is found, the method returns null.
                if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    providerInfo = info
                    break
                }
            }

            val fontRequest: m4.c_2? = if (providerInfo != null) {
                try {
                    val providerAuthority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    val signatures = signatureHelper.w(packageManager, packageName)
                    val flatSignature = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        // All signatures of the provider package go into one inner list, which is
                        // passed as a single certificate set.
                        flatSignature.add(signature.toByteArray())
                    }
                    m4.c_2(
                        providerAuthority,
                        packageName,
                        "emojicompat-emoji-font",
                        Collections.singletonList(flatSignature),
                        null,
                        null
                    )
                } catch (exception: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", exception)
                    null
                }
            } else {
                null
            }
            return if (fontRequest != null) t_2(s(context, fontRequest)) else null
        }

        @JvmStatic
        fun createComponent(moduleName: String, componentName: String): kd.a_2 {
            val component = ve.a_2(moduleName, componentName)
            val builder = kd.a_2.a(ve.a_2::class.java)
            builder.c = 1
            builder.g = c6.f_2(component)
            return builder.b()
        }

        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            if (Log.isLoggable(transportTag(tag), Log.DEBUG)) {
                // the message is formatted but not emitted
                String.format(format, arg)
            }
        }

        // Cube root from a bit-level estimate refined by two Newton steps
        @JvmStatic
        fun fastCbrt(value: Float): Float {
            // The two Newton steps refine x toward x³ = value, as x − (x − value/x²)/3. An exact
            // root is a fixed point: for an estimate of 2 and a value of 8, 2 − (2 − 8/4)/3 stays
            // 2.
            val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        // The view-binding callers' name for findViewByIdRecursive.
        @JvmStatic
        fun findChildViewById(parent: View, viewId: Int): View? = findViewByIdRecursive(parent, viewId)

        @JvmStatic
        fun findViewByIdRecursive(parent: View, viewId: Int): View? {
            // Only descendants are searched, never parent itself. A plain View returns null.
            if (parent is ViewGroup) {
                for (i in 0 until parent.childCount) {
                    val result = parent.getChildAt(i).findViewById<View>(viewId)
                    if (result != null) {
                        return result
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun ArrayList<ClassificationResult>.firstInCategory(
            category: SoundClassificationCategory,
            classificationManager: ClassificationManager
        ): ClassificationResult {
            // This throws NoSuchElementException when no result maps to the category.
            return first { category == classificationManager.categoryOf(it.label) }
        }

        @JvmStatic
        fun observeDistinct(stateFlow: FlagStore): ls.j_2 {
            val flow = stateFlow.observe()
            return d1.m(DerivedFlow(flow, 5))
        }

        @JvmStatic
        fun createContextComponent(interfaceName: String, operation: u6.c_2): kd.a_2 {
            val builder = kd.a_2.a(ve.a_2::class.java)
            builder.c = 1
            builder.a(kd.i_2.b(Context::class.java))
            builder.g = c6.c_2(17, interfaceName, operation)
            return builder.b()
        }

        @JvmStatic
        fun autofillIdOf(view: View): u2.a_2? {
            // Below API 26 there is no autofill id, and null is returned.
            if (Build.VERSION.SDK_INT >= 26) {
                val androidAutofillId = v5.c_2.g(view)
                return u2.a_2(androidAutofillId)
            }
            return null
        }

        @JvmStatic
        fun getCloseIcon(): h2.f_2 {
            // The icon is built once on a 24×24 viewport and kept in closeIcon, so later calls
            // return the same vector.
            val existing = closeIcon
            if (existing != null) {
                return existing
            }
            val builder = h2.e_2("Filled.Close", 24F, 24F, 24F, 24F, 0L, 0, false, 96)
            val fullAlphaVector = h0_2.a
            val identityColorTransform = b2.x_2.b
            val fullAlphaColor = b2.t0_2(identityColorTransform)
            val pathBuilder = di.f_2(3)
            pathBuilder.o(19.0F, 6.41F)
            pathBuilder.m(17.59F, 5.0F)
            pathBuilder.m(12.0F, 10.59F)
            pathBuilder.m(6.41F, 5.0F)
            pathBuilder.m(5.0F, 6.41F)
            pathBuilder.m(10.59F, 12.0F)
            pathBuilder.m(5.0F, 17.59F)
            pathBuilder.m(6.41F, 19.0F)
            pathBuilder.m(12.0F, 13.41F)
            pathBuilder.m(17.59F, 19.0F)
            pathBuilder.m(19.0F, 17.59F)
            pathBuilder.m(13.41F, 12.0F)
            pathBuilder.h()
            h2.e_2.a(builder, pathBuilder.a, fullAlphaColor)
            val newImageVector = builder.b()
            closeIcon = newImageVector
            return newImageVector
        }

        @JvmStatic
        fun getDistance(effect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return t4.c_2.b(effect)
            }
            // Older edge effects expose no distance, so 0 is returned.
            return 0.0f
        }

        @JvmStatic
        fun transportTag(tag: String): String {
            // Before API 26, Log tags longer than 23 characters are rejected. The "TRuntime."
            // prefix takes 9 of them, so any tag over 14 characters is cut.
            if (Build.VERSION.SDK_INT < 26) {
                val fullTag = "TRuntime." + tag
                return if (fullTag.length > 23) fullTag.substring(0, 23) else fullTag
            }
            return "TRuntime." + tag
        }

        @JvmStatic
        fun hashLong(v: Long): Int {
            // This folds the high word into the low word. For example, 0x1_00000001 hashes to 1
            // xor 1 = 0.
            return (v xor (v ushr 32)).toInt()
        }

        @JvmStatic
        fun hashSegment(hash: Int, shift: Int): Int {
            // Five bits are taken, so the result is always 0–31. A shift of 5 selects bits 5 to 9.
            return (hash shr shift) and 0x1f
        }

        @JvmStatic
        fun invokeReflective(target: Any?, method: Method, vararg args: Any?): Any? {
            return try {
                method.invoke(target, *args)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
            }
        }

        @JvmStatic
        suspend fun awaitNotTrue(stateFlow: FlagStore): Boolean {
            return !stateFlow.read()
        }

        @JvmStatic
        fun openInCustomTab(context: Context, url: String) {
            try {
                val builder = b6.b_2(11, 0.toByte())
                builder.e = ActivityOptions.makeCustomAnimation(context, R.anim.slide_left, R.anim.slide_left_out)
                val exitAnimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_right_in, R.anim.slide_right)
                    .toBundle()
                (builder.c as Intent).putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", exitAnimation)
                val customTabsIntent = builder.f()
                val uri = Uri.parse(url)
                val intent = customTabsIntent.b as Intent
                intent.data = uri
                d4.b_2.startActivity(context, intent, customTabsIntent.c as Bundle?)
            } catch (e: Throwable) {
                Logger.root.error(e)
                Uri.parse("package:" + context.packageName)
                openUrl(context, url)
            }
        }

        @JvmStatic
        fun centeredVerticalPadding(containerHeight: Float, contentHeight: Float): a1_2 {
            // This uses half of the leftover height. For example, a container of 100 and content
            // of 60 gives 20.
            return androidx.compose.foundation.layout.a_2.a(
                0.0f,
                (p_2.a(l3.f_2((containerHeight * 1.0f - contentHeight) / 2), l3.f_2(0f)) as l3.f_2).a,
                1
            )
        }
    }
}
