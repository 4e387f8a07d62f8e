package player

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorbenor.app.R

/** A row of a list of text options: the option's text and the dot shown when it is selected. */
class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textView: TextView = itemView.findViewById<TextView>(R.id.option_text)!!
    val selectionView: View = itemView.findViewById<View>(R.id.option_selected)!!
}
