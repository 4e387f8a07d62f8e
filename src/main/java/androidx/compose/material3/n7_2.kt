package androidx.compose.material3

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color

/*
 * Material 3's RippleConfiguration under the short name that the tree's hand-written bodies use, with
 * its colour packed in a Long (`a`). Hands on to the library.
 */

typealias n7_2 = RippleConfiguration

/** RippleConfiguration(color, rippleAlpha) from a packed colour. */
fun n7_2(color: Long, rippleAlpha: RippleAlpha?): RippleConfiguration = RippleConfiguration(Color(color.toULong()), rippleAlpha)

/** The packed colour. */
val RippleConfiguration.a: Long
    get() = color.value.toLong()
