/*
 * Gathers standalone helpers for Android views, Compose painting, intents, text ranges, arrays,
 * hashing and logging, nearly all as static companion functions. The companion's fields act as
 * caches filled on first use and reused afterwards: a reflected view field with a marker that it
 * was looked up, a built close icon, and a loaded Unity player class. Most helpers do not depend
 * on each other, but openInCustomTab falls back to openUrl, painterResource and findChildViewById
 * forward to loadPainter and findViewByIdRecursive, and logDebug checks loggability under the tag
 * built by transportTag.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.util2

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalImageVectorCache
import androidx.compose.ui.platform.LocalResourceIdCache
import androidx.compose.ui.platform.LocalResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.ImageVectorCache
import androidx.compose.ui.res.ResourceIdCache
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.*
import androidx.compose.ui.unit.dp
import androidx.core.view.autofill.AutofillIdCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.core.provider.FontRequest
import androidx.media3.datasource.RawResourceDataSource
import com.google.common.base.Preconditions
import com.google.firebase.components.Component
import com.google.firebase.platforminfo.LibraryVersionComponent
import androidx.compose.ui.res.ResourceResolutionException
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.*
import app.recording.SoundClassificationManager as ClassificationManager
import app.database.ClassificationInterest as ClassificationResult
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.R
import kotlinx.coroutines.flow.Flow
import j0.u_2
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import timber.log.Timber
import kotlinx.coroutines.flow.distinctUntilChanged
import org.xmlpull.v1.XmlPullParserException
import preferences.FlagStore
import androidx.media3.common.MediaItem as y_2

/**
 * Its only instance method is setVisibilityFlags; every other helper lives in the companion and is
 * exposed as a static through JvmStatic.
 */
abstract class ViewUtils {

    // Rewrites the visibility bits of View.mViewFlags through reflection
    fun setVisibilityFlags(view: View, visibility: Int) {
        // The lookup runs at most once per process, because the resolved marker is set whether or
        // not the field was found; on a miss viewFlagsField stays null and later calls do nothing.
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
                // Clears the bits in 0xc, then ORs in visibility, so all other flag bits survive;
                // passing a value with bits outside 0xc would set those too.
                field.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
                // flags stay unchanged
            }
        }
    }

    companion object {

        /**
         * Shared by every instance; null both before the lookup and after a failed one, so it is
         * read together with viewFlagsFieldResolved.
         */
        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFieldResolved = false

        /**
         * Filled by getCloseIcon on its first call and returned unchanged afterwards.
         */
        @JvmField
        var closeIcon: ImageVector? = null

        /**
         * Loaded lazily by sendUnityMessage; it stays uninitialized if the class cannot be found,
         * so each later call tries again.
         */
        lateinit var unityPlayer: Class<*>

        @JvmStatic
        fun lerpFloat(start: Float, end: Float, t: Float): Float {
            // Example: start 10, end 20, t 0.25 gives 0.75 * 10 + 0.25 * 20 = 12.5; t outside 0..1
            // extrapolates.
            return (1.0f - t) * start + t * end
        }

        @JvmStatic
        fun lerpInt(start: Int, fraction: Float, stop: Int): Int {
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        @JvmStatic
        fun ArrayList<ClassificationResult>.highestScoring(): ClassificationResult {
            // Throws NoSuchElementException on an empty list; when weighted durations tie, the
            // earliest entry wins.
            return maxBy { it.getWeightedDuration() }
        }

        @JvmStatic
        fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return effect.onPullDistance(deltaDistance, displacement)
            }
            effect.onPull(deltaDistance, displacement)
            return deltaDistance
        }

        /** Whether premium is active: the current state, then each change. */
        @JvmStatic
        fun asStateFlow(repository: app.alarm4.PremiumStateManager): kotlinx.coroutines.flow.Flow<Boolean> = repository.observePremium()

        @JvmStatic
        fun openUrl(context: Context, url: String): Result<Unit> {
            // runCatching catches failures from parsing and from startActivity alike, so callers
            // get a failed Result rather than an exception.
            val result = runCatching {
                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                // NEW_TASK lets the activity start from a non-activity context such as the
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                Timber.e(error, "openUrl:'$url'")
            }
            return result
        }

        /** [loadPainter] under the name of Compose's painterResource. */
        @JvmStatic
        fun painterResource(id: Int, changed: Int, composer: Composer): Painter = loadPainter(id, changed, composer)

        @JvmStatic
        fun loadPainter(id: Int, changed: Int, r: Composer): Painter {
            val context = r.j(LocalContext) as Context
            val resources = r.j(LocalResources) as Resources
            val valueCache = r.j(LocalResourceIdCache) as ResourceIdCache
            // The id cache is shared across compositions, so lookups are serialized on it.
            val value = synchronized(valueCache) {
                valueCache.resolveResourcePath(resources, id)
            }
            val path = value.string
            // A path ending in .xml takes the vector branch; a null path or any other extension
            // falls through to the bitmap branch.
            if (path != null && path.endsWith(".xml")) {
                r.W(-1_771_786_530)
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val vectorCache = r.j(LocalImageVectorCache) as ImageVectorCache
                // Vectors are cached per theme and id, so one resource under two themes is built
                // twice.
                val key = ImageVectorCache.Key(theme, id)
                var imageVector: ImageVector? = null
                val reference = vectorCache.get(key)
                if (reference != null) {
                    imageVector = reference.imageVector
                }
                if (imageVector == null) {
                    val parser = resources.getXml(id)
                    var next = parser.next()
                    // Skips XmlPullParser events until START_TAG (2) or END_DOCUMENT (1); reaching
                    // the end first means the file has no root element.
                    while (next != 2 && next != 1) {
                        next = parser.next()
                    }
                    if (next != 2) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // Only a vector root is accepted; any other drawable XML is rejected here
                    // rather than being rendered incorrectly.
                    if (parser.name != "vector") {
                        throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                    }
                    imageVector = ImageVector.vectorResource(theme, resources, id)
                    // Stores the changing configurations with the vector, so the entry can be
                    // dropped when one of those configurations changes.
                    vectorCache.set(key, ImageVectorCache.ImageVectorEntry(imageVector, changingConfigurations))
                }
                val vector: ImageVector = imageVector
                val content: @Composable () -> Painter = { rememberVectorPainter(vector) }
                @Suppress("UNCHECKED_CAST")
                val vectorPainter = (content as (Composer, Int) -> Painter).invoke(r, 0)
                r.p(false)
                return vectorPainter
            }
            r.W(-1_771_631_096)
            val theme = context.theme
            // Uses the non-short-circuit or, so every call on r runs whatever the earlier terms
            // give. Worked bits: changed 4 gives (4 and 6) == 4, so invalid is true; changed 0
            // gives 0 xor 6 = 6 > 4, so r.d(id) decides; changed 2 gives 2 xor 6 = 4, not > 4, and
            // 2 and 6 = 2, so the id term is false.
            val invalid = r.f(path) or
                ((((changed and 0xe) xor 6) > 4 && r.d(id)) || (changed and 6) == 4) or
                r.f(theme)
            var cachedImage = r.K()
            // The bitmap is decoded again only when an input changed or nothing has been stored
            // yet; otherwise the stored ImageBitmap is reused.
            if (invalid || cachedImage == Composer.Empty) {
                try {
                    val drawable = resources.getDrawable(id, null)
                    // A drawable that is not a BitmapDrawable fails the cast, and like any load
                    // error it is rethrown as ResourceResolutionException with the path in its
                    // message.
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    cachedImage = bitmap.asImageBitmap()
                } catch (e: Exception) {
                    throw ResourceResolutionException("Error attempting to load resource: $path", e)
                }
                r.h0(cachedImage)
            }
            val image = cachedImage as ImageBitmap
            val bitmapPainter = BitmapPainter(image)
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
                // The class is resolved once and then reused, but the method is looked up again on
                // each call.
                if (!::unityPlayer.isInitialized) {
                    unityPlayer = Class.forName("com.unity3d.player.UnityPlayer")
                }
                val unitySendMessage: Method =
                    unityPlayer.getMethod("UnitySendMessage", String::class.java, String::class.java, String::class.java)
                // Any failure, including a missing class or method, is swallowed, so the call does
                // nothing when Unity is absent.
                unitySendMessage.invoke(unityPlayer, "UnityFacebookSDKPlugin", method, data)
            } catch (e: Exception) {
                // Unity is not part of this build
            }
        }

        @JvmStatic
        fun setLightStatusBar(window: Window, light: Boolean) {
            // On API 30 and above, light is passed to setDecorFitsSystemWindows.
            if (Build.VERSION.SDK_INT >= 35) {
                window.setDecorFitsSystemWindows(light)
            } else if (Build.VERSION.SDK_INT >= 30) {
                window.setDecorFitsSystemWindows(light)
            } else {
                val decorView = window.decorView
                var flags = decorView.systemUiVisibility
                // Below API 30 the bits in 0x700 are cleared when light is true and set otherwise;
                // for example 0x1700 becomes 0x1000 when light is true.
                flags = if (light) {
                    flags and 0x700.inv()
                } else {
                    flags or 0x700
                }
                decorView.systemUiVisibility = flags
            }
        }

        @JvmStatic
        fun rawResourceUri(resId: Int): y_2 {
            // Wraps a raw resource id into a MediaItem through the Media3 raw resource URI.
            val mediaItem = y_2.fromUri(RawResourceDataSource.buildRawResourceUri(resId))
            return mediaItem
        }

        // Moves a text range so that it stays consistent after the deleted range is removed
        @JvmStatic
        fun adjustRangeAfterDelete(range: Long, deleted: Long): Long {
            var start = TextRange.f(range)
            var end = TextRange.e(range)
            val deletedStart = TextRange.f(deleted)
            val rangeEnd = TextRange.e(range)
            // The first test checks that the two ranges overlap: the deletion starts before end,
            // and start lies before the deletion's end.
            if (((deletedStart < rangeEnd) and (TextRange.f(range) < TextRange.e(deleted)))) {
                // The deletion covers the whole range, so both ends collapse to the deletion's
                // start.
                if (((TextRange.f(deleted) <= TextRange.f(range)) and (TextRange.e(range) <= TextRange.e(deleted)))) {
                    start = TextRange.f(deleted)
                    end = start
                } else if (((TextRange.f(range) <= TextRange.f(deleted)) and (TextRange.e(deleted) <= TextRange.e(range)))) {
                    end -= TextRange.d(deleted)
                } else {
                    val overlapStart = TextRange.f(deleted)
                    // Partial overlap: if the deletion begins after start it cuts off the range's
                    // tail, so end becomes the deletion's start; otherwise it cuts off the head,
                    // so start moves to the deletion's start and end moves back.
                    if (start >= TextRange.e(deleted) || overlapStart > start) {
                        end = TextRange.f(deleted)
                    } else {
                        start = TextRange.f(deleted)
                        end -= TextRange.d(deleted)
                    }
                }
            } else if (end > TextRange.f(deleted)) {
                start -= TextRange.d(deleted)
                end -= TextRange.d(deleted)
            }
            return androidx.compose.ui.text.r_2.b(start, end)
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // The mask is needed because toLong sign-extends: a negative second, such as -0.0f
            // with bits 0x80000000, would otherwise set all 32 high bits and wipe out first.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
            // index must be in 0..array.size, otherwise copyInto throws; the new pair sits at
            // index and index + 1, and later elements move two slots right.
            val result = arrayOfNulls<Any>(array.size + 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = first
            result[index + 1] = second
            return result
        }

        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            // Removes the elements at index and index + 1; the array needs at least two elements
            // and index at most size - 2, otherwise array creation or copyInto throws.
            val result = arrayOfNulls<Any>(array.size - 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        @JvmStatic
        fun toExtractedText(value: androidx.compose.ui.text.input.TextFieldValue): ExtractedText {
            val extractedText = ExtractedText()
            val text = value.a.b
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            // A partialStartOffset of -1 marks the extracted text as the full text rather than a
            // changed part of it.
            extractedText.partialStartOffset = -1
            val selection = value.b
            extractedText.selectionStart = TextRange.f(selection)
            extractedText.selectionEnd = TextRange.e(selection)
            val isNotSingleLine = value.a.b.contains('\n').not()
            // FLAG_SINGLE_LINE is set exactly when the text contains no newline, despite the
            // variable's name.
            extractedText.flags = if (isNotSingleLine) {
                0 or ExtractedText.FLAG_SINGLE_LINE
            } else {
                0
            }
            return extractedText
        }

        @JvmStatic
        fun concatLongArrays(vararg arrays: LongArray): LongArray {
            // The total is summed as a Long so an overflow past Int range is caught by the check
            // below instead of wrapping; no arrays gives an empty result.
            var length = 0L
            for (i in arrays.indices) {
                length += arrays[i].size
            }
            val total = length.toInt()
            Preconditions.checkArgument(length == total.toLong(), "the total number of elements (%s) in the arrays must fit in an int", length)

            val result = LongArray(total)
            var pos = 0
            for (arr in arrays.indices) {
                System.arraycopy(arrays[arr], 0, result, pos, arrays[arr].size)
                pos += arrays[arr].size
            }

            return result
        }

        @JvmStatic
        fun defaultEmojiConfig(context: Context): FontRequestEmojiCompatConfig? {
            val packageManager = context.packageManager
            Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            var providerInfo: ProviderInfo? = null
            // Takes the first matching provider whose application has the system flag; any other
            // providers are ignored.
            for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    providerInfo = info
                    break
                }
            }

            val fontRequest: FontRequest? = if (providerInfo != null) {
                try {
                    val providerAuthority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    @Suppress("DEPRECATION")
                    val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures.orEmpty()
                    val flatSignature = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        flatSignature.add(signature.toByteArray())
                    }
                    FontRequest(
                        providerAuthority,
                        packageName,
                        "emojicompat-emoji-font",
                        Collections.singletonList(flatSignature) as List<List<ByteArray>>
                    )
                } catch (exception: PackageManager.NameNotFoundException) {
                    // A provider package that cannot be found is logged and yields null, just as
                    // when no system provider exists.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", exception)
                    null
                }
            } else {
                null
            }
            return if (fontRequest != null) FontRequestEmojiCompatConfig(context, fontRequest) else null
        }

        @JvmStatic
        fun createComponent(moduleName: String, componentName: String): Component<*> {
            return LibraryVersionComponent.create(moduleName, componentName)
        }

        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            // Checks loggability under the transport tag, which can be shortened to 23 characters
            // below API 26.
            if (Log.isLoggable(transportTag(tag), Log.DEBUG)) {
                // the message is formatted but not emitted
                String.format(format, arg)
            }
        }

        // Cube root from a bit-level estimate refined by two Newton steps
        @JvmStatic
        fun fastCbrt(value: Float): Float {
            // The bit-level estimate is a rough first guess; the steps below make it accurate.
            val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Each step computes x - (x - value / x^2) / 3; with value 8 and a guess of 2.1 this
            // gives about 2.0047, and the second step lands closer still to 2.
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        // The view-binding callers' name for findViewByIdRecursive.
        @JvmStatic
        fun findChildViewById(parent: View, viewId: Int): View? = findViewByIdRecursive(parent, viewId)

        @JvmStatic
        fun findViewByIdRecursive(parent: View, viewId: Int): View? {
            if (parent is ViewGroup) {
                // Searches only the children and their descendants, in child order, so a match on
                // parent itself is never returned, and a non-ViewGroup parent always gives null.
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
        fun ArrayList<ClassificationResult>.firstMatchingCategory(
            category: SoundClassificationCategory,
            classificationManager: ClassificationManager
        ): ClassificationResult {
            // Returns the first entry whose YAMNet index maps to category; throws
            // NoSuchElementException when none does or the list is empty.
            return first { category == classificationManager.getCategory(it.yamnetClassificationIndex) }
        }

        @JvmStatic
        fun observeDistinct(stateFlow: FlagStore): Flow<Boolean> {
            val flow = stateFlow.observe()
            // Consecutive equal values are dropped, so collectors see only real changes.
            return flow.distinctUntilChanged()
        }

        @JvmStatic
        fun createContextComponent(interfaceName: String, operation: LibraryVersionComponent.VersionExtractor<Context>): Component<*> {
            return LibraryVersionComponent.fromContext(interfaceName, operation)
        }

        @JvmStatic
        fun autofillIdOf(view: View): AutofillIdCompat? {
            // Autofill ids exist only from API 26, so older versions get null.
            if (Build.VERSION.SDK_INT >= 26) {
                val androidAutofillId = view.autofillId
                return AutofillIdCompat.toAutofillIdCompat(androidAutofillId)
            }
            return null
        }

        @JvmStatic
        fun getCloseIcon(): ImageVector {
            val existing = closeIcon
            if (existing != null) {
                return existing
            }
            // A 24 by 24 viewport in 24 dp, filled black; the path that follows traces a cross
            // whose arms meet at 12,12.
            val builder = ImageVector.Builder("Filled.Close", 24.dp, 24.dp, 24F, 24F, autoMirror = false)
            val fullAlphaVector = 1.0f
            val identityColorTransform = Color.Black
            val fullAlphaColor = SolidColor(identityColorTransform)
            val pathBuilder = PathBuilder()
            pathBuilder.moveTo(19.0F, 6.41F)
            pathBuilder.lineTo(17.59F, 5.0F)
            pathBuilder.lineTo(12.0F, 10.59F)
            pathBuilder.lineTo(6.41F, 5.0F)
            pathBuilder.lineTo(5.0F, 6.41F)
            pathBuilder.lineTo(10.59F, 12.0F)
            pathBuilder.lineTo(5.0F, 17.59F)
            pathBuilder.lineTo(6.41F, 19.0F)
            pathBuilder.lineTo(12.0F, 13.41F)
            pathBuilder.lineTo(17.59F, 19.0F)
            pathBuilder.lineTo(19.0F, 17.59F)
            pathBuilder.lineTo(13.41F, 12.0F)
            pathBuilder.close()
            builder.addPath(pathBuilder.nodes, fill = fullAlphaColor)
            val newImageVector = builder.build()
            closeIcon = newImageVector
            return newImageVector
        }

        @JvmStatic
        fun getDistance(effect: EdgeEffect): Float {
            // The distance is only available from API 31; older versions report 0.
            if (Build.VERSION.SDK_INT >= 31) {
                return effect.distance
            }
            return 0.0f
        }

        @JvmStatic
        fun transportTag(tag: String): String {
            // Below API 26 the prefixed tag is cut to 23 characters; for example, a 16-character
            // tag gives 25 characters, and the last 2 are dropped.
            if (Build.VERSION.SDK_INT < 26) {
                val fullTag = "TRuntime." + tag
                return if (fullTag.length > 23) fullTag.substring(0, 23) else fullTag
            }
            return "TRuntime." + tag
        }

        @JvmStatic
        fun hashLong(v: Long): Int {
            // Folds the high 32 bits into the low ones; 0x1_00000002 gives 2 xor 1 = 3.
            return (v xor (v ushr 32)).toInt()
        }

        @JvmStatic
        fun hashSegment(hash: Int, shift: Int): Int {
            // Picks a 5-bit slice, always 0..31; hash 0x3E0 with shift 5 gives 31.
            return (hash shr shift) and 0x1f
        }

        @JvmStatic
        fun invokeReflective(target: Any?, method: Method, vararg args: Any?): Any? {
            // The two checked reflection exceptions become RuntimeException, with the original as
            // the cause; other exceptions propagate unchanged.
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
            // Suspends while the store is read and returns the negation of the stored flag.
            return !stateFlow.read()
        }

        @JvmStatic
        fun openInCustomTab(context: Context, url: String) {
            try {
                val builder = CustomTabsIntent.Builder()
                builder.setStartAnimations(context, R.anim.slide_left, R.anim.slide_left_out)
                val exitAnimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_right_in, R.anim.slide_right)
                    .toBundle()
                builder.setExitAnimations(context, R.anim.slide_right_in, R.anim.slide_right)
                val customTabsIntent = builder.build()
                val uri = Uri.parse(url)
                val intent = customTabsIntent.intent
                intent.data = uri
                // The start animations travel in the bundle passed to startActivity; the exit
                // animations are set on the builder.
                context.startActivity(intent, customTabsIntent.startAnimationBundle)
            } catch (e: Throwable) {
                // Any failure, including a missing browser or a bad URL, falls back to openUrl,
                // whose Result is not checked here.
                Timber.e(e)
                Uri.parse("package:" + context.packageName)
                openUrl(context, url)
            }
        }

        @JvmStatic
        fun centeredVerticalPadding(containerHeight: Float, contentHeight: Float): PaddingValues {
            return androidx.compose.foundation.layout.a_2.a(
                0.0f,
                maxOf((containerHeight * 1.0f - contentHeight) / 2, 0f),
                1
            )
        }
    }
}
