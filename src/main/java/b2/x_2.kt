package b2

import androidx.compose.ui.graphics.Color

/*
 * Compose's Color under the short name that the tree's hand-written bodies use: the boxed colour,
 * whose `a` is its packed Long value, and its companion's colours and functions on packed values.
 * Each hands on to the library.
 */

typealias x_2 = Color

/** A boxed Color from its packed value. */
fun x_2(value: Long): Color = Color(value.toULong())

/** For Java callers: the boxed Color of a packed value. */
fun box(value: Long): Any = Color(value.toULong())

/** For Java callers: the packed value of a boxed Color. */
fun unbox(color: Any?): Long = (color as Color).value.toLong()

/** The packed value. */
val Color.a: Long
    get() = value.toLong()

/** Black */
val Color.Companion.b: Long
    get() = Black.value.toLong()

/** White */
val Color.Companion.c: Long
    get() = White.value.toLong()

/** Red */
val Color.Companion.d: Long
    get() = Red.value.toLong()

/** Transparent */
val Color.Companion.g: Long
    get() = Transparent.value.toLong()

/** Unspecified */
val Color.Companion.h: Long
    get() = Unspecified.value.toLong()

/** copy(alpha = alpha) of a packed colour */
fun Color.Companion.b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** Whether two packed colours are equal */
fun Color.Companion.c(first: Long, second: Long): Boolean = first == second

/** Color's toString of a packed colour */
fun Color.Companion.i(color: Long): String = Color(color.toULong()).toString()
