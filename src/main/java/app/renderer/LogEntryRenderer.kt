package app.renderer

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * One item of the log's multi-type lists (the log header pages among them): it makes the view
 * binding for an inflated row and fills it for the row's position.
 */
abstract class LogEntryRenderer<T : ViewBinding> {
    abstract fun createBinding(view: View): T

    abstract fun bind(binding: T, position: Int)
}
