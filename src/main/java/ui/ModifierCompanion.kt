package ui

import androidx.compose.ui.Modifier

/** The empty [Modifier] (Modifier's companion), for the code that names it as an object. */
object ModifierCompanion {
    @JvmField
    val INSTANCE: Modifier = Modifier
}
