/*
 * Maps a SettingsStore to one of its properties, chosen by the integer type fixed at construction,
 * so one class can act as several getters.
 */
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
import app.items.Item
import app.settings.SettingsStore
import app.ui.binding.TextOnlyBinding
import app.ui.compose.PickerDefaults
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import time.Clock2
import kotlin.math.max
import kotlin.math.min

class ResultMapper(val type: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // Only types 2 and 3 are handled; any other type, such as 1, throws on every call, not at
        // construction.
        return when (type) {
            // Any argument that is not a SettingsStore, null included, fails the cast.
            2 -> (o as SettingsStore).lorsaZoSound
            3 -> (o as SettingsStore).gentleAwakenings
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
