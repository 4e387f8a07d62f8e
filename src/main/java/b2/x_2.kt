package b2

import androidx.compose.ui.graphics.Color

/*
 * Helpers on Compose's Color for the tree's hand-written bodies, colours packed in a Long: what Java
 * callers can't reach on the inline class, and copy(alpha) of a packed colour. Each hands on to the library.
 */

/** For Java callers: the boxed Color of a packed value. */
fun box(value: Long): Any = Color(value.toULong())

/** For Java callers: the packed value of a boxed Color. */
fun unbox(color: Any?): Long = (color as Color).value.toLong()

/** White */
val Color.Companion.c: Long
    get() = White.value.toLong()

/** copy(alpha = alpha) of a packed colour */
fun Color.Companion.b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** Whether two packed colours are equal */
fun Color.Companion.c(first: Long, second: Long): Boolean = first == second

/** Color's toString of a packed colour */
fun Color.Companion.i(color: Long): String = Color(color.toULong()).toString()
