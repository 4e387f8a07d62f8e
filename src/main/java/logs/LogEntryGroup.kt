package logs

import androidx.viewbinding.ViewBinding
import app.renderer.LogEntryRenderer

/** An entry of the log's multi-type lists: one renderer is one group of one item. */
typealias LogEntryGroup = LogEntryRenderer<out ViewBinding>

/** The single item of a [LogEntryGroup]. */
typealias LogEntryItem = LogEntryRenderer<out ViewBinding>
