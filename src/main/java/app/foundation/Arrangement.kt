package app.foundation

/** The arrangements that the code's inlined layout bodies read: Row's default, Start. */
object Arrangement {
    val rowArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal =
        androidx.compose.foundation.layout.Arrangement.Start
}
