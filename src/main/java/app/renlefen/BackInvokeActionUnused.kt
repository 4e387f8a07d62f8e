// Branches of BackInvokeAction for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from BackInvokeAction.kt with the constructor of path 10 (its l3.e_2 exists nowhere) and the else branch
// (no file creates a path above 28); the imports are BackInvokeAction.kt's. Path 25 stays: PlayerConstants.DEFAULT_CONFIG creates it.
package app.renlefen

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.d1
import androidx.compose.ui.platform.LocalContext
import app.audio2.ExoPlayerDelegate
import app.navigation.SavedStateHolderViewModel
import app.settings.SettingsStore
import app.audio.RecorderDefaults
import time.Clock2
import app.chart.ChartUtils
import java.util.Locale
import kotlin.math.roundToInt
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

private class BackInvokeActionUnused(
    val path: Int,
) {
    /**
     * This constructor fixes path 10, whose branch always throws.
     */
    constructor(owner: l3.e_2) : this(10)

        0 -> (input as UiState).copy(isLoading = false)
        // Paths 1, 5, 6, 22 and 24 only check the input type and return Unit.
        1 -> {
            input as Float
            Unit
        }
        2 -> {
            val scope = input as ContentDrawScope
            // A fifth of the width on both axes, e.g. 100 px wide gives about 20 px.
            val shift = 0.19999999f * scope.size.width
            // tilts, shrinks and shifts the drawn content
            scope.rotate(-5f) {
                scale(0.8f, 0.8f) {
                    translate(shift, shift) {
                        scope.drawContent()
                    }
                }
            }
            Unit
        }
        3 -> {
            (input as b2.o0_2).b(0.995f)
            Unit
        }
        4 -> {
            (input as ContentDrawScope).drawContent()
            Unit
        }
        5 -> {
            input as d1
            Unit
        }
        6 -> {
            input as Long
            Unit
        }
        7 -> {
            val scope = input as CompositionLocalMap
            val context = i1.b_2.v(scope, LocalContext) as Context
            val density = i1.b_2.v(scope, LocalDensity) as Density
            // Without that local value the branch returns null.
            val configuration = i1.b_2.v(scope, d0.a1_2.a) as d0.z0_2?
            if (configuration != null) d0.k(context, density, configuration.a, configuration.b) else null
        }
        8 -> {
            y2.x_2.c.a(input as y2.b0_2, y2.g_2.d)
            Unit
        }
        9 -> d0.m1_2(input as Int)
        10 -> throw y3.g_2.b(input)
        11 -> SavedStateHolderViewModel(androidx.lifecycle.c1_2.c(input as p5.c_2))
        12 -> (input as a8.h0_2).b.a_3
        13 -> {
            (input as a8.p0_2).c = true
            Unit
        }
        14 -> {
            val destination = input as a8.h0_2
            val parent = destination.c
            if (parent != null && parent.i.b == destination.b.a_3) parent else null
        }
        15 -> {
            val destination = input as a8.h0_2
            val parent = destination.c
            if (parent != null && parent.i.b == destination.b.a_3) parent else null
        }
        16 -> (input as androidx.compose.ui.layout.Placeable).b0()
        // Maps 0.3..1.0 onto 0..1, never below 0.1. For example, 0.65 gives 0.5, and anything
        // under 0.37 gives 0.1.
        17 -> (((input as Float) - 0.3f) / 0.7f).coerceIn(0.1f, 1.0f)
        18 -> {
            input as Float
            1.0f
        }
        19 -> {
            val fraction = input as Float
            // Scaled to 0..16 and clamped, so curve needs 17 entries, e.g. 0.5 reads index 8.
            RecorderDefaults.curve[(fraction * 16).roundToInt().coerceIn(0, 16)]
        }
        20 -> {
            val scope = input as CompositionLocalMap
            val context = i1.b_2.v(scope, LocalContext) as Context
            // Devices reporting the leanback feature (Android TV) get the other value.
            if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                f0.b_2.c
            } else {
                f0.e_2.b
            }
        }
        21 -> {
            input as androidx.compose.ui.input.pointer.t_2
            true
        }
        22 -> {
            input as Long
            Unit
        }
        23 -> (input as androidx.compose.ui.input.pointer.t_2).i != 2
        24 -> {
            input as Float
            Unit
        }
        26 -> {
            val entry = input as ExoPlayerDelegate
            val id = entry.id
            val player = entry.player
            // Result looks like "id:<id>,v:<value to two decimals>".
            player.i1()
            "id:" + id + ",v:" + ChartUtils.formatDecimals(2, player.d0)
        }
        // Surrounding spaces are allowed. Any other non-digit text throws NumberFormatException.
        27 -> (input as String).trim().toInt()
        28 -> (input as SettingsStore).isEnabled
        else -> {
            val bundle = input as Bundle
            // Locale.ROOT keeps the name the same in every device language, e.g. "monday".
            val installDay = Clock2.now().dayOfWeek.name.lowercase(Locale.ROOT)
            bundle.putString("install_day", installDay)
            Unit
        }
    }
}
