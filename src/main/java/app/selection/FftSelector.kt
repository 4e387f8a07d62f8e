package app.selection

import androidx.compose.foundation.text.selection.l_2
import com.caltevex.kissfft.FFTNative

/**
 * The delegate is chosen once at object initialisation, and every call goes to it.
 */
object FftSelector : SelectionObserver {

    // Falls back to the Java implementation when the native one cannot be loaded.
    val delegate: SelectionObserver =
        (try { FFTNative } catch (e: Throwable) { JavaFft }) as SelectionObserver

    override fun onSelectionChanged(data: l_2) {
        delegate.onSelectionChanged(data)
    }

    override fun onSelectionCleared(data: l_2) {
        delegate.onSelectionCleared(data)
    }
}
