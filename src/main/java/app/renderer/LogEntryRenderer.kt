package app.renderer

import android.view.View
import androidx.viewbinding.ViewBinding
import java.util.concurrent.atomic.AtomicLong

/**
 * One item of the log's multi-type lists (the log header pages among them): it makes the view
 * binding for an inflated row and fills it for the row's position.
 */
abstract class LogEntryRenderer<T : ViewBinding> {
    /** The row's stable id, unique to this renderer. */
    val itemId: Long = nextId.decrementAndGet()

    abstract fun createBinding(view: View): T

    abstract fun bind(binding: T, position: Int)

    private companion object {
        val nextId = AtomicLong()
    }
}
