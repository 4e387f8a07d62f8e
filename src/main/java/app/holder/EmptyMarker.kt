package app.holder

import androidx.compose.runtime.Composer

/** Compose's marker for "nothing remembered yet" (Composer.Empty), as the Java lambdas read it. */
object EmptyMarker {
    @JvmField
    val EMPTY: Any = Composer.Empty
}
