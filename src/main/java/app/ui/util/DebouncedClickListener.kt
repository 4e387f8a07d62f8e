/*
 * Runs the click action only if no click went through in the last 500 ms; the flag sits in the
 * companion, so all instances share it.
 */
package app.ui.util

import android.view.View

class DebouncedClickListener(val doClick: (View) -> Unit) : View.OnClickListener {
    companion object {
        val resetRunnable = Runnable { canClick = true }
        var canClick = true
    }

    override fun onClick(v: View) {
        if (canClick) {
            canClick = false
            v.postDelayed(resetRunnable, 500)

            doClick(v)
        }
    }
}
