package logviews

import androidx.viewbinding.ViewBinding
import logs.LogEntryItem
import recycler.SelectableHolder

/** The renderer type of the log's rows, with the binding as the holder keeps it. */
typealias LogEntryRenderer = app.renderer.LogEntryRenderer<ViewBinding>

/** Holds a log row's binding and, while bound, its item. */
class LogEntryHolder(val binding: ViewBinding) : SelectableHolder(binding.root) {
    var model: LogEntryItem? = null
}
