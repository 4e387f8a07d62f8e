package app.holder

import androidx.compose.runtime.Composable

/**
 * Holds the content of a picker section for the composition locals below it; released with
 * [dispose] when the section leaves the composition.
 */
class TextStyleHolder(content: @Composable () -> Unit) {
    var content: (@Composable () -> Unit)? = content
        private set

    fun dispose() {
        content = null
    }
}
