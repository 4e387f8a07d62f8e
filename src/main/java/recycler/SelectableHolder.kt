package recycler

/** RecyclerView's ViewHolder under the name that the log's adapters use. */
typealias SelectableHolder = androidx.recyclerview.widget.RecyclerView.ViewHolder
