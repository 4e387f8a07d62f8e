// Branches of ResultMapper for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from ResultMapper.kt, with the DataStore constructor (kind 28), the else branch (no file creates a kind above 28)
// and the imports that only they use; the others are ResultMapper.kt's.
package app.core

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.datastore.core.CorruptionException
import app.audio.meter.MotionState
import app.charts.ui.ChartKeyEntryView
import app.datastore.AppDataStore
import app.datastore.PreferencesData
import app.items.Item
import app.serialization.DeferredDescriptor
import app.serialization.DescriptorSupplier
import app.settings.SettingsStore
import app.ui.binding.TextOnlyBinding
import app.ui.compose.PickerDefaults
import app.ui.compose.PickerValue
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import time.Clock2
import kotlin.math.max
import kotlin.math.min

/**
 * Maps one input to one result by the kind in type; the kind is fixed at construction, and each
 * branch casts its input, so an input of another type throws ClassCastException.
 */
private class ResultMapperUnused(val type: Int) {
    /**
     * Builds the kind 28 mapper; the data store argument itself is not kept.
     */
    constructor(dataStore: AppDataStore) : this(28)

    fun invoke(o: Any?): Any? {
        return when (type) {
            0 -> {
                val store = o as SettingsStore
                // Kind 0 gathers seven settings values into a list, in this fixed order.
                listOf(
                    store.lorsaZoSound,
                    store.lorsaZoVolume,
                    store.lorsaZoMix,
                    store.lorsaZoTimerEnabled,
                    store.lorsaZoPlaying,
                    store.lorsaZoDuration,
                    store.lorsaZoFadeOut,
                )
            }
            4 -> o as Int
            5 -> {
                val view = o as View
                view is ChartKeyEntryView
            }
            6 -> {
                val bundle = o as Bundle
                // Kinds 6 and 25 write their keys into the caller's bundle and return Unit.
                bundle.putString("KeyRequest", "")
                bundle.putBoolean("Dismissable", true)
                Unit
            }
            7 -> {
                o as ClassSerialDescriptorBuilder
                Unit
            }
            8 -> o as String
            9 -> o as String
            10 -> (o as Item).id.toString()
            // Text that is not a whole number gives null rather than throwing.
            11 -> (o as String).toIntOrNull()
            12 -> (o as Int).toString()
            13 -> (o as String).toLongOrNull()
            14 -> (o as Long).toString()
            15 -> (o as MotionState).currentLevel()
            16 -> (o as MotionState).currentLevel()
            17 -> -(o as MotionState).currentLevel()
            18 -> (o as MotionState).currentLevel()
            19 -> {
                val state = o as MotionState
                val history = state.history
                // Each read locks the history separately, and an empty sample list counts as 0.
                // For example, upper 10 and lower 4 give 10 − 4 × 0.75 = 7.
                val upper = synchronized(history) {
                    history.upperSamples.lastOrNull()?.value ?: 0f
                }
                val lower = synchronized(history) {
                    history.lowerSamples.lastOrNull()?.value ?: 0f
                }
                upper - lower * 0.75f
            }
            20 -> {
                // Decaying peak of the recent upward motion
                val state = o as MotionState
                val history = state.history
                // Reverses a copy taken under the lock, so the loop below works on it without
                // holding the lock.
                val samples = synchronized(history) { history.motionSamples.reversed() }
                // The window is 0.35 of the sample rate, rounded. A rate of 100 gives 35.
                val windowSize = Math.rint(0.35 * history.sampleRate).toInt()
                // Keeps the first windowSize + 1 samples. With 100 samples and a window of 35, it
                // drops 64 and keeps 36; with fewer samples, it drops none.
                val recent = samples.dropLast(max(samples.size - 1 - windowSize, 0))
                var rise = 0f
                var lowest = 0f
                var highest = 0f
                // Pairs each kept sample with the one after it. rise adds up each difference but
                // never falls below 0, and highest keeps its largest value.
                for ((current, previous) in recent.zip(samples.drop(1))) {
                    rise = max(current.value - previous.value + rise, 0f)
                    highest = max(highest, rise)
                    lowest = min(lowest, rise)
                }
                // Scales the highest rise into 0..1 by dividing by 20. A rise of 10 gives 0.5, and
                // anything from 20 up gives 1.
                val intensity = min(max(highest - 0f, 0f) / 20f, 1f)
                // Counts the time since the last update, in milliseconds, doubled. 100 ms gives
                // 200. This must be read before lastUpdateTime is overwritten on the next line.
                val elapsed = (Clock2.system.currentTimeMillis() - state.lastUpdateTime) / 0.5
                state.lastUpdateTime = Clock2.system.currentTimeMillis()
                // The new peak is the larger of this call's intensity and the old peak minus
                // elapsed.
                state.peak = max(intensity, state.peak - elapsed.toFloat())
                state.peak
            }
            21 -> {
                o as Int
                Unit
            }
            22 -> {
                o as Int
                PickerDefaults.defaultItem
            }
            23 -> {
                val value = o as Float
                // Raises values below 0.85 to 0.85. So 0.5 gives 0.85, and 0.9 stays 0.9.
                if (value < 0.85f) 0.85f else value
            }
            24 -> {
                o as AnimatedContentTransitionScope<*>
                // The entering content fades in while shrinking from 1.5×, and the leaving content
                // fades out while shrinking to 0.5×, each over 300 ms. SizeTransform without
                // clipping lets content draw past the bounds while the size changes.
                ContentTransform(
                    fadeIn(tween(300)) + scaleIn(tween(300), initialScale = 1.5f),
                    fadeOut(tween(300)) + scaleOut(tween(300), targetScale = 0.5f),
                    sizeTransform = SizeTransform(clip = false),
                )
            }
            25 -> {
                val bundle = o as Bundle
                bundle.putString("REQ_KEY", "RequestMicPermissionSheet")
                Unit
            }
            26 -> TextOnlyBinding.bind(o as View)
            27 -> FrameLayout(o as Context)
            28 -> {
                // Kind 28 ignores the exception's details and always gives PreferencesData(true).
                o as CorruptionException
                AppDataStore::class.simpleName
                android.os.Process.myPid()
                PreferencesData(true)
            }
            else -> {
                // Any kind above 28 adds five named elements, in this order, each with a deferred
                // descriptor from DescriptorSupplier kinds 25 to 29.
                val builder = o as ClassSerialDescriptorBuilder
                builder.element("JsonPrimitive", DeferredDescriptor(DescriptorSupplier(25)))
                builder.element("JsonNull", DeferredDescriptor(DescriptorSupplier(26)))
                builder.element("JsonLiteral", DeferredDescriptor(DescriptorSupplier(27)))
                builder.element("JsonObject", DeferredDescriptor(DescriptorSupplier(28)))
                builder.element("JsonArray", DeferredDescriptor(DescriptorSupplier(29)))
                Unit
            }
        }
    }
}
