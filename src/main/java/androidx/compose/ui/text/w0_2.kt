package androidx.compose.ui.text

/*
 * ui-text's TextRange with the range packed
 * in a Long as compiled code holds it (start in the high 32 bits, end in the low), and its companion's
 * functions on packed ranges (Kotlin callers: `import androidx.compose.ui.text.*`). Hands on to the library.
 */

/** The TextRange of a packed range. */
private fun unpack(packed: Long): TextRange = TextRange((packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt())

/** The packed range. */
val TextRange.a: Long
    get() = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

/** Whether a packed range equals a boxed one */
fun TextRange.Companion.a(packed: Long, other: Any?): Boolean = unpack(packed) == other

/** Whether two packed ranges are equal */
fun TextRange.Companion.b(first: Long, second: Long): Boolean = first == second

/** TextRange.Zero, packed */
val TextRange.Companion.b: Long
    get() = Zero.a

/** TextRange.collapsed of a packed range */
fun TextRange.Companion.c(packed: Long): Boolean = unpack(packed).collapsed

/** TextRange.length of a packed range */
fun TextRange.Companion.d(packed: Long): Int = unpack(packed).length

/** TextRange.max of a packed range */
fun TextRange.Companion.e(packed: Long): Int = unpack(packed).max

/** TextRange.min of a packed range */
fun TextRange.Companion.f(packed: Long): Int = unpack(packed).min

/** TextRange's toString of a packed range */
fun TextRange.Companion.h(packed: Long): String = unpack(packed).toString()
