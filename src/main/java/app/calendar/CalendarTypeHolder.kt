/*
 * Holds one calendar type's icon view together with the listener that receives its clicks.
 */
package app.calendar

import android.widget.ImageView
import app.coroutines.PathEffectWrapper
import recycler.SelectableHolder

class CalendarTypeHolder(
        val imageView: ImageView,
        val itemClickListener: PathEffectWrapper,
) : SelectableHolder(imageView)
