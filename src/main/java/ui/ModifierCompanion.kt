package ui

import androidx.compose.ui.Modifier

/** The empty [Modifier] (Modifier's companion), for the code that names it as an object. */
object ModifierCompanion {
    @JvmField
    val INSTANCE: Modifier = Modifier

    /** The same under the lower-case name that other bodies read. */
    @JvmField
    val instance: Modifier = Modifier
}
