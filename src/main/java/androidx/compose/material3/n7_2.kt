package androidx.compose.material3

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color

/*
 * Material 3's RippleConfiguration with its colour packed in a Long (`a`), as the tree's hand-written bodies
 * use it. Hands on to the library.
 */

/** RippleConfiguration(color, rippleAlpha) from a packed colour. */
fun n7_2(color: Long, rippleAlpha: RippleAlpha?): RippleConfiguration = RippleConfiguration(Color(color.toULong()), rippleAlpha)

/** The packed colour. */
val RippleConfiguration.a: Long
    get() = color.value.toLong()
