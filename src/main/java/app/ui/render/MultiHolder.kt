/*
 * Packs many unrelated behaviours into one class: which one a holder supports depends on the value
 * its constructor puts in delegate, and kind records which constructor ran. Most constructors
 * build or wrap a delegate, such as a fling calculator, spring springs, a lifecycle, Resources,
 * arc segments, an image loader or a long list. The interface methods then cast delegate to the
 * type they need. They either forward to it or run their own logic on top of it. A method called
 * on a holder whose delegate has another type fails at its cast, so callers must pair each method
 * with the constructor that supplies its delegate. The image-cache helpers, subtitle label
 * builders and fling decay maths are independent of each other and share nothing but this dispatch
 * pattern.
 */
package app.ui.render

import android.content.ClipDescription
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Region
import android.graphics.drawable.BitmapDrawable
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import androidx.compose.ui.node.q_2
import androidx.compose.ui.node.v0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderBase
import animation.AnimVector
import animation.ArcSegment
import animation.FiniteVectorSpec
import animation.FloatAnim
import animation.FloatDecaySpec
import animation.FloatSpring
import async.Launcher
import audio.AudioApi29
import callbacks.StateCallback
import checks.RuntimeErrors
import coil.decode.DataSource
import coil.size.Scale
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.FacebookSdk
import com.google.android.material.appbar.AppBarLayout
import composition.ComposeHostView
import composition.DisposalStrategy
import errors.InternalErrors
import features.FeatureHandler
import fling.DecelerationRate
import fling.FlingCalculator
import fling.FlingSpline
import fling.ScrollFriction
import graphics.BitmapUtils
import ime.ImeControllerLegacy
import imageutil.RequestUtils
import inputcompat.ContentInfoBase
import inputcontent.ContentInfoApi25
import intercept.InterceptorChain
import java.util.Locale
import keys.KeyFactory
import kotlin.math.abs
import kotlin.math.max
import loader.ImageEventListener
import loader.ImageLoaderImpl
import longlist.GrowableLongList
import longlist.LongListBase
import media.AudioApi32
import media.AudioSettings
import media.MimeType
import media.SubtitleData
import mediautil.MediaUtil
import memory.CacheKey
import memory.CacheValue
import memory.MemoryCacheImpl
import memory.StrongCache
import memory.WeakValue
import observers.ViewLifecycleObserver
import playback.PlaybackComponent
import request.ImageRequest
import request.RequestOptions
import request.RequestParameters
import request.SuccessResult
import safety.CrashGuard
import scaling.SizeMath
import settings.SettingsStore
import sizing.PixelDimension
import sizing.RequestSize
import specs.FloatVectorSpec
import store.FlagSetBuilder
import app.dorbenor.jobs.MultiStepSuspendTask
import toolbar.ToolbarRequester
import toolbarstate.ToolbarLocals
import toolbarstate.ToolbarState
import units.DensityInfo

// One holder type per kind; delegate carries the state that kind works on.
class MultiHolder : StrongCache, DisposalStrategy, FeatureHandler, InstallReferrerStateListener, StateCallback,
    FloatDecaySpec, OnApplyInsetsListener, FiniteVectorSpec, PlaybackComponent {

    /**
     * Set once by a constructor and never changed. animationAt reads it to pick how delegate is
     * indexed, and the other methods rely on the caller having chosen the matching constructor.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the object the current kind works on. Left null by the kind-17 and kind-21 paths of
     * the kind-only constructor, so any method that casts it will fail on those holders.
     */
    @JvmField
    var delegate: Any? = null

    companion object {
        /**
         * Builds a memory-cache hit result without touching delegate, so any holder can call it.
         */
        @JvmStatic
        fun newSuccessResult(
            chain: InterceptorChain?,
            request: ImageRequest,
            key: CacheKey,
            value: CacheValue
        ): SuccessResult {
            // The cached bitmap is wrapped using the request context's resources, so the
            // drawable's density follows that context.
            val drawable = BitmapDrawable(request.context.resources, value.bitmap)
            val extras = value.extras
            // The disk key is null and the sampled flag is false when the extras lack them or hold
            // another type, because of the safe casts and the elvis default.
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            // The placeholder flag can be true only when an interceptor chain is passed; a null
            // chain always yields false.
            val isPlaceholderCached = chain != null && chain.isPlaceholderCached
            return SuccessResult(
                drawable,
                request,
                DataSource.MEMORY_CACHE,
                key,
                diskCacheKey,
                isSampled,
                isPlaceholderCached
            )
        }
    }

    /**
     * Folds the parts left to right and skips empty ones. The first non-empty part is taken as is,
     * and each later non-empty part is merged with the text so far through a two-argument format
     * string. For ("", "A", "", "B") the fold gives "A" and then getString(id, "A", "B"). If every
     * part is empty the result is "". Needs delegate to be Resources.
     */
    fun joinNonEmpty(vararg parts: String) = parts
        .fold("") { currentOutput, part ->
            if (part.isEmpty()) currentOutput else {
                if (TextUtils.isEmpty(currentOutput)) part else {
                    val res = delegate as Resources
                    res.getString(
                        2131954134,
                        currentOutput,
                        part
                    )
                }
            }
        }

    /**
     * Needs delegate to be ImageLoaderImpl. Scans the registered keyers in order and uses the
     * first one whose registered class accepts the data's runtime class and which returns a
     * non-null key.
     */
    fun newCacheKey(
        request: ImageRequest,
        data: Any,
        options: RequestOptions,
        eventListener: ImageEventListener
    ): CacheKey? {
        val transformations = request.transformations
        val keyers = (delegate as ImageLoaderImpl).components.keyers
        var key: String? = null
        for (index in 0 until keyers.size) {
            val pair = keyers[index] as Pair<*, *>
            val keyer = pair.component1() as KeyFactory
            if ((pair.component2() as Class<*>).isAssignableFrom(data.javaClass)) {
                key = keyer.key(data, options)
                if (key != null) {
                    break
                }
            }
        }
        // If no keyer produced a key, the request gets no memory-cache key at all.
        if (key == null) {
            return null
        }
        val parameterMap = request.parameters.map
        val map: Map<String, String>
        if (parameterMap.isEmpty()) {
            map = emptyMap()
        } else {
            map = LinkedHashMap()
            val iterator = parameterMap.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next()
                // any parameter entry is rejected
                throw ClassCastException()
            }
        }
        // With no transformations and no parameters, the key carries empty extras, so equal data
        // keys collide on purpose.
        if (transformations.isEmpty() && map.isEmpty()) {
            return CacheKey(key, emptyMap())
        }
        val extras = map.toMutableMap()
        if (transformations.isNotEmpty()) {
            if (transformations.size > 0) {
                transformations[0]
                // any transformation is rejected
                throw ClassCastException()
            }
            // Stores the target size as text. getCacheValue later compares it with the requested
            // size's toString to decide whether a transformed entry still fits.
            extras["coil#transformation_size"] = options.size.toString()
        }
        return CacheKey(key, extras)
    }

    /**
     * Part of the accessibility node provider that the default branch of the kind-only constructor
     * wraps around this holder; no virtual-view action is ever handled.
     */
    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Needs delegate to be a ToolbarRequester and reports an illegal state when it is null.
     */
    fun requestToolbarUpdate() {
        val toolbarRequester = delegate as ToolbarRequester?
        if (toolbarRequester == null) {
            InternalErrors.illegalState("ToolbarRequester is not initialized.")
        }
        // Launches the update job only while attached and when no job exists or the last one has
        // finished, so repeated calls never run two workers at once.
        if (toolbarRequester.isAttachedToPage) {
            val job = toolbarRequester.autoUpdateWorker
            if (job == null || !job.isActive) {
                val toolbarState = q_2.e(toolbarRequester, ToolbarLocals.STATE) as ToolbarState?
                if (toolbarState != null) {
                    val parent = toolbarRequester.getUpdateScope()
                    toolbarRequester.autoUpdateWorker =
                        Launcher.launch(parent, null, MultiStepSuspendTask(toolbarRequester, toolbarState, null, 28), 1)
                }
            }
        }
    }

    /**
     * The vector spec forwarded to always ends, and the decay spec has no velocity floor below.
     */
    override fun isInfinite(): Boolean {
        return false
    }

    /**
     * Forwards to the FloatVectorSpec set by the three-argument spring constructor (kind 28);
     * other kinds fail the cast.
     */
    override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return (delegate as FloatVectorSpec).durationNanos(initialValue, targetValue, initialVelocity)
    }

    /**
     * Needs delegate to be an AppBarLayout. Insets are kept only when the bar fits system windows
     * and are dropped otherwise. Only a change in the stored insets recomputes willNotDraw and
     * requests a layout pass, which avoids extra layouts on repeated identical dispatches. The
     * incoming insets are returned unchanged either way, so children still receive them.
     */
    override fun onApplyInsets(view: View, insets: InsetsWrapper): InsetsWrapper {
        val appBar = delegate as AppBarLayout
        val newInsets = if (appBar.fitsSystemWindows) insets else null
        if (appBar.i != newInsets) {
            appBar.i = newInsets
            appBar.setWillNotDraw(!(appBar.z != null && appBar.topInset > 0))
            appBar.requestLayout()
        }
        return insets
    }

    override fun absoluteVelocityThreshold(): Float {
        return 0.0f
    }

    /**
     * Converts play time to whole milliseconds, which truncates sub-millisecond time. Progress is
     * elapsed over total fling duration, or 1 when the duration is not positive. The spline's
     * velocity coefficient times distance over duration gives units per millisecond, and the
     * factor 1000 turns that into units per second, signed like the fling's initial velocity.
     */
    override fun decayVelocity(initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (delegate as FlingCalculator).flingInfo(initialVelocity)
        val duration = info.duration
        val velocityCoefficient =
            FlingSpline.flingPosition(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).velocityCoefficient
        return Math.signum(info.initialVelocity) * velocityCoefficient * info.distance / duration * 1000.0f
    }

    /**
     * Uses the same progress as decayVelocity and offsets initialValue by the spline's distance
     * share of the full fling distance. At progress 0.5 with a coefficient of 0.8 and a distance
     * of 100, a start of 10 moves to 90 for a positive velocity or to -70 for a negative one.
     */
    override fun decayValue(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (delegate as FlingCalculator).flingInfo(initialVelocity)
        val duration = info.duration
        val progress = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        val distance = info.distance
        return Math.signum(info.initialVelocity) * distance * FlingSpline.flingPosition(progress).distanceCoefficient + initialValue
    }

    /**
     * Together with the empty trimMemory, this makes the strong-cache role keep nothing. Reads
     * always miss, and set forwards every bitmap to the weak cache.
     */
    override fun get(key: CacheKey): CacheValue? {
        return null
    }

    override fun valueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (delegate as FloatVectorSpec).valueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Needs delegate to be a weak cache. The bitmap's allocation byte count is passed along as its
     * size.
     */
    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>) {
        (delegate as store.WeakCache).set(key, bitmap, extras, BitmapUtils.allocationByteCount(bitmap))
    }

    /**
     * The exponential is computed in milliseconds and truncated to a whole millisecond before
     * scaling to nanoseconds, so the result is always a multiple of 1,000,000.
     */
    override fun decayDurationNanos(initialVelocity: Float): Long {
        val deceleration = (delegate as FlingCalculator).splineDeceleration(initialVelocity)
        return (Math.exp(deceleration / (DecelerationRate.VALUE - 1.0)) * 1000.0).toLong() * 1000000L
    }

    override fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (delegate as FloatVectorSpec).endVelocity(initialValue, targetValue, initialVelocity)
    }

    /**
     * Total fling distance is the spline deceleration fed through the exponential and scaled by
     * friction times the physical coefficient. It is signed by the velocity and added to the
     * start, so a negative velocity always targets a value below initialValue.
     */
    override fun decayTarget(initialValue: Float, initialVelocity: Float): Float {
        val calculator = delegate as FlingCalculator
        val deceleration = calculator.splineDeceleration(initialVelocity)
        val rate = DecelerationRate.VALUE
        val physicalScale = (calculator.friction * calculator.physicalCoefficient).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * physicalScale).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    override fun trimMemory(level: Int) {}

    /**
     * Needs delegate to be a Lifecycle, as set by the LifecycleOwner constructor. Throws at once
     * if the lifecycle is already destroyed, since DESTROYED is the lowest state and no later
     * destroy event could arrive. Otherwise it registers an observer for the view and returns a
     * function built from the lifecycle and that observer.
     */
    override fun install(view: ComposeHostView): () -> Unit {
        val lifecycle = delegate as Lifecycle
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            val message = "Cannot configure " + view + " to disposeComposition at Lifecycle ON_DESTROY: " + lifecycle +
                "is already destroyed"
            throw IllegalStateException(message)
        }
        val observer = ViewLifecycleObserver(view, 2)
        lifecycle.addObserver(observer)
        return v0_2(5, lifecycle, observer)
    }

    fun addExtraDataToNodeInfo(virtualViewId: Int, info: NodeInfo, extraDataKey: String, arguments: Bundle?) {}

    override fun onInstallReferrerServiceDisconnected() {}

    /**
     * Exits quietly when CrashGuard has already flagged this object. Response codes other than 0
     * and 2 leave the preferences untouched, so setup can be retried on the next callback.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (CrashGuard.isObjectCrashing(this)) {
            return
        }
        if (responseCode != 0 && responseCode != 2) {
            return
        }
        try {
            // Only code 0 reads the referrer. Code 2 skips to marking the referrer as updated
            // without storing one.
            if (responseCode == 0) {
                val details: ReferrerDetails = try {
                    (delegate as InstallReferrerClient).installReferrer
                } catch (e: RemoteException) {
                    // A remote failure returns before the updated flag is written, so the referrer
                    // is fetched again on a later connection.
                    return
                }
                val referrerUrl = details.installReferrer
                // The match is case-sensitive and also accepts any referrer that merely contains
                // "fb" somewhere in it.
                if (referrerUrl != null &&
                    (referrerUrl.contains("fb", false) || referrerUrl.contains("facebook", false))
                ) {
                    FacebookSdk.getApplicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putString("install_referrer", referrerUrl).apply()
                }
            }
            FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                .edit().putBoolean("is_referrer_updated", true).apply()
        } catch (e: Throwable) {
            // Every other failure, including those from preference editing, goes to CrashGuard
            // instead of propagating.
            CrashGuard.handleThrowable(e, this)
        }
    }

    /**
     * Needs delegate to be a FlagSetBuilder, as created for kind 14. A false condition leaves the
     * builder unchanged.
     */
    fun addIf(flag: Int, condition: Boolean) {
        val builder = delegate as FlagSetBuilder
        if (condition) {
            builder.add(flag)
            return
        }
    }

    /**
     * Needs delegate to be Resources. An empty tag or "und" yields no language name. Otherwise the
     * tag's display name in the display locale is used with its first code point upper-cased.
     * Cutting by code point keeps a surrogate pair together, so "français" becomes "Français".
     */
    fun getLanguageLabel(p: SubtitleData): String {
        val languageTag = p.language
        val original =
        if (languageTag.isNullOrEmpty() || "und" == languageTag)
            ""
        else  {
            val languageLabel =
                Locale.forLanguageTag(languageTag).getDisplayName(Locale.getDefault(Locale.Category.DISPLAY))
            if (TextUtils.isEmpty(languageLabel))
                ""
            else {
                try {
                    val cap = languageLabel.offsetByCodePoints(0, 1)
                    languageLabel.substring(0, cap)
                        .uppercase(Locale.getDefault(Locale.Category.DISPLAY)) +
                            languageLabel.substring(cap)
                } catch (e: IndexOutOfBoundsException) {
                    languageLabel
                }
            }
        }
        val e = joinNonEmpty(
            original, getCaptionFlagsLabel(p),
        )
        // When neither the language name nor the role labels produced text, the raw lang value is
        // used, or "" when that is empty or null.
        return if (TextUtils.isEmpty(e)) p.lang.let { if (TextUtils.isEmpty(it)) "" else it!! } else e
    }

    override fun velocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (delegate as FloatVectorSpec).velocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Needs delegate to be Resources. Checks role-flag bits in a fixed order (2, 4, 8, then either
     * of 0x40 or 0x400) and appends one label per set bit through joinNonEmpty. Flags 2 and 8 give
     * two labels joined by the format string, and no matching bits give "".
     */
    fun getCaptionFlagsLabel(p: SubtitleData) = with(delegate as Resources) {

        val localizationChoice = p.roleFlags

        fun hasFlag(x: Int) = x and localizationChoice != 0
        val cb1 = if (hasFlag(2)) getString(2131954138) else ""
        val cb2 = if (hasFlag(4)) joinNonEmpty(cb1, getString(2131954141)) else cb1
        val cb3 = if (hasFlag(8)) joinNonEmpty(cb2, getString(2131954140)) else cb2
        val cb4 = if (hasFlag(0x440)) joinNonEmpty(cb3, getString(2131954139)) else cb3
        cb4
    }

    fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    fun findFocus(focus: Int): NodeInfo? {
        return null
    }

    /**
     * Kind 25 holds one spring per dimension and is indexed. Kind 26 holds a single spring shared
     * by every index, so the index is ignored. Any other kind must hold a FloatAnim directly.
     */
    @Suppress("UNCHECKED_CAST")
    fun animationAt(index: Int): FloatAnim {
        return when (kind) {
            25 -> (delegate as Array<FloatSpring>)[index]
            26 -> delegate as FloatSpring
            else -> delegate as FloatAnim
        }
    }

    /**
     * Needs delegate to be ImageLoaderImpl and returns null whenever memory-cache reads are
     * disabled or no cache exists. The strong cache is tried first and the weak cache only on a
     * miss.
     */
    fun getCacheValue(request: ImageRequest, key: CacheKey, size: RequestSize, scale: Scale): CacheValue? {
        if (request.memoryCachePolicy.readEnabled) {
            val memoryCache = (delegate as ImageLoaderImpl).memoryCacheLazy.value as MemoryCacheImpl?
            var cacheValue: CacheValue? = null
            if (memoryCache != null) {
                cacheValue = memoryCache.strongCache.get(key)
                if (cacheValue == null) {
                    val weakCache = memoryCache.weakCache
                    // Lookup, reference reads and the cleanup counter all run under the weak
                    // cache's lock, so concurrent readers cannot interleave bookkeeping.
                    synchronized(weakCache) {
                        val entries = (weakCache.cache as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                        if (entries != null) {
                            // Entries whose bitmap has been collected are skipped; the first entry
                            // with a live bitmap wins.
                            for (index in 0 until entries.size) {
                                val entry = entries[index] as WeakValue
                                val bitmap = entry.bitmap.get() as Bitmap?
                                val candidate = if (bitmap != null) CacheValue(bitmap, entry.extras) else null
                                if (candidate != null) {
                                    cacheValue = candidate
                                    break
                                }
                            }
                            // The counter is compared before it is incremented, so cleanUp runs
                            // once at least 10 operations were counted before this one.
                            if (weakCache.operationsSinceCleanUp++ >= 10) {
                                weakCache.cleanUp()
                            }
                        }
                    }
                }
            }
            val cached = cacheValue
            if (cached != null) {
                val bitmap = cached.bitmap
                val config = bitmap.config
                val isValid = run validity@{
                    // A hardware bitmap is usable only when the request allows hardware bitmaps. A
                    // null config is treated as ARGB_8888 for this check.
                    if (!BitmapUtils.isHardware(config ?: Bitmap.Config.ARGB_8888) || request.allowHardware) {
                        val isSampled = cached.extras["coil#is_sampled"] as? Boolean ?: false
                        // An original-size request accepts only entries that were never sampled
                        // down.
                        if (size == RequestSize.ORIGINAL) {
                            !isSampled
                        } else {
                            val transformationSize = key.extras["coil#transformation_size"] as String?
                            if (transformationSize != null) {
                                transformationSize == size.toString()
                            } else {
                                val width = bitmap.width
                                val height = bitmap.height
                                val widthDimension = size.width
                                // Any dimension that is not a pixel dimension becomes
                                // Int.MAX_VALUE, which the exact-size branch below treats as
                                // unbounded.
                                val targetWidth =
                                    if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
                                val heightDimension = size.height
                                val targetHeight =
                                    if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
                                val multiplier =
                                    SizeMath.computeSizeMultiplier(width, height, targetWidth, targetHeight, scale)
                                val allowInexactSize = RequestUtils.allowInexactSize(request)
                                // With inexact sizes allowed, the multiplier is capped at 1 so
                                // upscaling never counts. A match in either dimension to within
                                // one pixel accepts the entry.
                                if (allowInexactSize) {
                                    val downsampleMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                                    if (abs(targetWidth - downsampleMultiplier * width) <= 1.0 ||
                                        abs(targetHeight - downsampleMultiplier * height) <= 1.0
                                    ) {
                                        return@validity true
                                    }
                                } else if ((targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE ||
                                        abs(targetWidth - width) <= 1) &&
                                    (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE ||
                                        abs(targetHeight - height) <= 1)
                                ) {
                                    return@validity true
                                }
                                // Otherwise the entry is rejected when exact size is required and
                                // scaling would be needed, or when it would need enlarging but was
                                // already sampled down.
                                !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
                            }
                        }
                    } else {
                        false
                    }
                }
                if (isValid) {
                    return cached
                }
            }
        }
        return null
    }

    /**
     * Needs delegate to be Resources. The first rule that matches picks the label type: the mime
     * type's stream type, then codec checks for text-container or text types, then any known width
     * or height, and finally whether channel count or sample rate is known.
     */
    fun getSubtitle(p: SubtitleData) = with(delegate as Resources) {
        val mimeType = p.sampleMimeType
        val bitrate = p.bitrate
        val channelCount = p.channelCount
        val height = p.height
        val width = p.width
        val codecs = p.codecs
        val switcheSelectLabel = MimeType.getMimeTypeElementaryStream(mimeType)
        val typeToUse =
        if (switcheSelectLabel != -1)
            switcheSelectLabel
        else if (codecs != null && MediaUtil.splitCodecs(codecs).any { codec ->
                MimeType.captionCodecOrRole(codec).let { it != null && MimeType.isTextContainer(it) }
            })
            2
        else if (codecs != null && MediaUtil.splitCodecs(codecs).any { codec ->
                MimeType.captionCodecOrRole(codec).let { it != null && MimeType.isMimeTypeText(it) }
            })
            1
        else if (width != -1  || height != -1)
            2
        else
            if (channelCount == -1 && p.sampleRate == -1) -1 else 1
        val s =
        if (typeToUse == 2) {
            joinNonEmpty(
                getCaptionFlagsLabel(p),
                if (width == -1 || height == -1) {
                    ""
                } else {
                    getString(
                        2131954137,
                        width,
                        height,
                    )
                },
                if (bitrate == -1) "" else {
                    getString(2131954135, bitrate / 1000000f)
                }
            )
        } else if (typeToUse == 1) {
            // Zero, negative or unknown channel counts give no label. Counts 6 and 7 share one
            // label, and 3 to 5 and any count above 8 use the last label.
            val text =
            if (channelCount == -1 || channelCount < 1)
                ""
            else {
                when (channelCount) {
                    1 -> getString(2131954136)
                    2 -> getString(2131954145)
                    6, 7 -> getString(2131954147)
                    8 -> getString(2131954148)
                    else -> getString(2131954146)
                }
            }
            joinNonEmpty(
                getLanguageLabel(p),
                text,
                if (bitrate == -1) "" else {
                    getString(2131954135, bitrate / 1000000f)
                }
            )
        } else {
            getLanguageLabel(p)
        }
        // When every part came out empty, a generic label is used, or a format that includes the
        // raw language when that is non-blank.
        s.ifEmpty {
            val fallback = p.language
            if (fallback == null || fallback.trim().isEmpty())
                getString(2131954149)
            else
                getString(2131954150, fallback)
        }
    }

    /**
     * The third argument is not stored.
     */
    constructor(kind: Int, delegate: Any?, ignored: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(settings: SettingsStore) {
        kind = 16
        delegate = settings
    }

    /**
     * The fling calculator built here is the delegate that the decay methods above need.
     */
    constructor(density: DensityInfo) {
        kind = 20
        delegate = FlingCalculator(ScrollFriction.VALUE, density)
    }

    /**
     * The Resources stored here are what joinNonEmpty and the subtitle label methods cast to.
     */
    constructor(resources: Resources) {
        kind = 29
        delegate = resources
    }

    // Builds one row of arc segments per interval between consecutive time points.
    constructor(arcModes: IntArray, timePoints: FloatArray, values: Array<FloatArray>) {
        // values must have one row per time point, and rows i and i+1 are paired, so there are one
        // fewer segments than time points.
        kind = 24
        val segmentCount = timePoints.size - 1
        val segments = arrayOfNulls<Array<ArcSegment?>>(segmentCount)
        var lastMode = 1
        var mode = 1
        for (i in 0 until segmentCount) {
            // Mode 3 alternates between 1 and 2 based on the last explicit choice, starting from
            // 1. Three consecutive 3s give 2, 1, 2. Modes 0, 4 and 5 map without touching
            // lastMode, and unknown codes keep the previous segment's mode.
            when (arcModes[i]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = values[i]
            val end = values[i + 1]
            val startTime = timePoints[i]
            val endTime = timePoints[i + 1]
            // Each row pairs values two at a time, so a row of 4 values yields 2 segments, each
            // spanning the same start and end times.
            val pairCount = start.size / 2 + start.size % 2
            val row = arrayOfNulls<ArcSegment>(pairCount)
            for (j in 0 until pairCount) {
                val offset = j * 2
                row[j] = ArcSegment(mode, startTime, endTime, start[offset], start[offset + 1], end[offset], end[offset + 1])
            }
            segments[i] = row
        }
        delegate = segments
    }

    constructor(attributes: AudioSettings) {
        kind = 13
        // Flags are cleared explicitly, and the newer builder settings are applied only on API
        // levels that support them.
        val builder = AudioAttributes.Builder()
            .setContentType(attributes.contentType)
            .setFlags(0)
            .setUsage(attributes.usage)
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 29) {
            AudioApi29.setAllowedCapturePolicy(builder)
        }
        if (sdk >= 32) {
            AudioApi32.setSpatializationBehavior(builder)
            AudioApi32.setContentSpatialized(builder)
        }
        delegate = builder.build()
    }

    constructor(view: View) {
        kind = 1
        // From API 30 the newer IME controller is used and its view field is also set; older
        // levels use the legacy controller.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = ImeControllerApi30(view)
            controller.view = view
            delegate = controller
        } else {
            delegate = ImeControllerLegacy(view)
        }
    }

    constructor(context: Context, listener: GestureDetector.OnGestureListener) {
        kind = 0
        delegate = GestureDetector(context, listener, null)
    }

    constructor(parameters: RequestParameters) {
        kind = 8
        // The copy keeps later changes to the holder's map out of the source parameters.
        delegate = parameters.map.toMutableMap()
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 21 leaves delegate at its default null. Every kind not listed gets an accessibility
        // node provider that wraps this holder, which is where createNodeInfo, findFocus and
        // performAction come into play.
        when (kind) {
            14 -> delegate = FlagSetBuilder()
            17 -> delegate = null
            21 -> {}
            22 -> delegate = Region()
            else -> delegate = if (Build.VERSION.SDK_INT >= 26) {
                NodeProviderApi26(this)
            } else {
                NodeProviderBase(this)
            }
        }
    }

    constructor(elements: LongArray?) {
        kind = 10
        val list: LongListBase
        if (elements != null) {
            // The input is copied first, so later changes by the caller do not reach the list.
            val copy = elements.copyOf(elements.size)
            list = GrowableLongList(copy.size)
            // The insert position is the new list's current count, so the bounds checks pass and
            // no existing elements need shifting; the copy is simply appended.
            val index = list.count
            if (index < 0) {
                RuntimeErrors.throwIndexOutOfBounds("")
            }
            val currentCount = list.count
            if (index > currentCount) {
                RuntimeErrors.throwIndexOutOfBounds("")
            }
            if (copy.size != 0) {
                val required = currentCount + copy.size
                val content = list.content
                if (content.size < required) {
                    // Growth takes the larger of the exact need and 1.5 times the current
                    // capacity, which keeps repeated inserts amortised.
                    list.content = content.copyOf(max(required, content.size * 3 / 2))
                }
                val target = list.content
                val count = list.count
                if (index != count) {
                    target.copyInto(target, copy.size + index, index, count)
                }
                copy.copyInto(target, index)
                list.count += copy.size
            }
        } else {
            // A null input gives an empty list with an initial size of 16.
            list = GrowableLongList(16)
        }
        delegate = list
    }

    constructor(owner: LifecycleOwner) {
        kind = 5
        val lifecycle = owner.lifecycle
        delegate = lifecycle
    }

    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
        kind = 6
        // API 25 and later get the newer content-info type; earlier levels get the base one.
        delegate = if (Build.VERSION.SDK_INT >= 25) {
            ContentInfoApi25(contentUri, description, linkUri)
        } else {
            ContentInfoBase(contentUri, description, linkUri)
        }
    }

    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimVector?) {
        kind = 28
        // A visibility threshold gives per-dimension springs (kind 25); without one, a single
        // spring (kind 26) serves every dimension. That holder becomes the FloatVectorSpec, which
        // the forwarding animation methods then use.
        val anims = if (visibilityThreshold != null) {
            MultiHolder(visibilityThreshold, dampingRatio, stiffness)
        } else {
            MultiHolder(dampingRatio, stiffness)
        }
        delegate = FloatVectorSpec(anims)
    }

    constructor(visibilityThreshold: AnimVector, dampingRatio: Float, stiffness: Float) {
        kind = 25
        // Each dimension gets its own spring using that dimension's threshold, while damping and
        // stiffness are shared.
        val size = visibilityThreshold.size()
        val springs = arrayOfNulls<FloatSpring>(size)
        for (i in 0 until size) {
            springs[i] = FloatSpring(dampingRatio, stiffness, visibilityThreshold.get(i))
        }
        delegate = springs
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 26
        // Without a threshold vector, the spring uses 0.01 as its visibility threshold.
        delegate = FloatSpring(dampingRatio, stiffness, 0.01f)
    }
}
