/*
 * Shows one category's icons as square image views and reports a tapped icon to
 * onIconClickedListener. RenleFenIconAdapter refills icons on every bind. Binding stores each icon
 * in its view's tag, which the one shared click listener reads back, so a recycled view always
 * reports the icon it last showed.
 */
package app.sleep.notes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorbenor.app.R
import com.dorbenor.app.renlefen.SleepNoteIcon

internal class RenleFenIconRowAdapter(

        private val iconSize: Int,

        val onIconClickedListener: SleepNoteFunction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val icons = ArrayList<SleepNoteIcon>()

    private val clickListener = View.OnClickListener { view ->

        val model = view.tag as SleepNoteIcon
        onIconClickedListener(model)
    }

    override fun getItemCount(): Int = icons.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as SleepNoteIconViewHolder
        val model = icons[position]
        with(viewHolder.iconView) {
            setImageResource( model.iconRes)
            tag = model
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val imageButton = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_sleep_icon_image, parent, false) as ImageView

        // Both sides take iconSize, which the parent adapter passes from its constructor.
        with(imageButton.layoutParams as RecyclerView.LayoutParams) {
            width = iconSize
            height = iconSize
        }

        imageButton.setOnClickListener(clickListener)

        return SleepNoteIconViewHolder(imageButton)
    }

}
