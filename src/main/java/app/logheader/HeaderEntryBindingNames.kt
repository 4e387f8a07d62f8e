package app.logheader

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.BarrierLayoutBinding

// The log header rows (layout view_log_header_entry) name the views of BarrierLayoutBinding by
// their ids; these hand on to the binding's fields.

/** R.id.left */
val BarrierLayoutBinding.leftText: TextView get() = subtitle

/** R.id.left */
val BarrierLayoutBinding.left: TextView get() = subtitle

/** R.id.top */
val BarrierLayoutBinding.topText: TextView get() = topTitle

/** R.id.bottom */
val BarrierLayoutBinding.bottomText: TextView get() = bottomSubtitle

/** R.id.clickArea */
val BarrierLayoutBinding.clickArea: View get() = clickOverlay

/** R.id.gapIndicatorStart */
val BarrierLayoutBinding.gapIndicatorStart: ImageView get() = startIcon

/** R.id.gapIndicatorEnd */
val BarrierLayoutBinding.gapIndicatorEnd: ImageView get() = endIcon
