package h1

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * Material 3's typography tokens (the default text styles of its Typography) under the short name that the tree's
 * hand-written bodies use, one field a role, in the roles' alphabetical order.
 */
object m0_2 {
    private val defaults = Typography()

    @JvmField val a: TextStyle = defaults.bodyLarge
    @JvmField val b: TextStyle = defaults.bodyMedium
    @JvmField val c: TextStyle = defaults.bodySmall
    @JvmField val d: TextStyle = defaults.displayLarge
    @JvmField val e: TextStyle = defaults.displayMedium
    @JvmField val f: TextStyle = defaults.displaySmall
    @JvmField val g: TextStyle = defaults.headlineLarge
    @JvmField val h: TextStyle = defaults.headlineMedium
    @JvmField val i: TextStyle = defaults.headlineSmall
    @JvmField val j: TextStyle = defaults.labelLarge
    @JvmField val k: TextStyle = defaults.labelMedium
    @JvmField val l: TextStyle = defaults.labelSmall
    @JvmField val m: TextStyle = defaults.titleLarge
    @JvmField val n: TextStyle = defaults.titleMedium
    @JvmField val o: TextStyle = defaults.titleSmall
}
