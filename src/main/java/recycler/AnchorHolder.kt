package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * The base of the log's multi-type adapters: RecyclerView's adapter whose bind with payloads goes to
 * [bindLogHeader], which by default binds the holder as onBindViewHolder does.
 */
abstract class AnchorHolder : RecyclerView.Adapter<SelectableHolder>() {

    open fun bindLogHeader(holder: SelectableHolder, position: Int) = onBindViewHolder(holder, position)

    override fun onBindViewHolder(holder: SelectableHolder, position: Int, payloads: MutableList<Any>) =
        bindLogHeader(holder, position)
}
