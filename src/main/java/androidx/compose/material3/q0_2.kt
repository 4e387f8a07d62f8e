package androidx.compose.material3

import androidx.compose.ui.graphics.Color

/**
 * ColorScheme.copy under the short name that the tree's hand-written bodies call (Java included):
 * each of the six colours is set where its bit in [mask] (the copy parameter's index) is clear,
 * the others keep the scheme's value.
 */
object q0_2 {
    @JvmStatic
    fun a(
        scheme: ColorScheme,
        primary: Long,
        onPrimary: Long,
        onSecondaryContainer: Long,
        onSurface: Long,
        onSurfaceVariant: Long,
        surfaceContainer: Long,
        mask: Int,
    ): ColorScheme {
        fun pick(bit: Int, value: Long, current: Color) = if (mask and (1 shl bit) == 0) Color(value.toULong()) else current
        return scheme.copy(
            primary = pick(0, primary, scheme.primary),
            onPrimary = pick(1, onPrimary, scheme.onPrimary),
            onSecondaryContainer = pick(8, onSecondaryContainer, scheme.onSecondaryContainer),
            onSurface = pick(16, onSurface, scheme.onSurface),
            onSurfaceVariant = pick(18, onSurfaceVariant, scheme.onSurfaceVariant),
            surfaceContainer = pick(31, surfaceContainer, scheme.surfaceContainer),
        )
    }
}

/** darkColorScheme with every colour at its default, for r0_2.c. */
internal fun darkDefaults(): ColorScheme = darkColorScheme()
