/*
 * Writes a tone's analytics name into a Bundle, adding the age only when known; both kinds write
 * the same keys.
 */
package analytics2

import android.os.Bundle
import com.dorbenor.app.model.ToneSettingsItem

class ToneAgeBundleAction(
    private val item: ToneSettingsItem,
    private val age: Int?,
    private val kind: Int,
) : (Bundle) -> Unit {

    override fun invoke(p1: Bundle) {
        when (kind) {
            0 -> {
                p1.putString("tone", item.analyticsName)
                // A null age leaves the key absent.
                age?.let { p1.putInt("age", it) }
            }

            else -> {
                p1.putString("tone", item.analyticsName)
                age?.let { p1.putInt("age", it) }
            }
        }

    }

}
