/*
 * Writes analytics parameters into the Bundle passed to invoke, with the branch chosen by kind and
 * context and properties cast to suit that branch. The secondary constructor fixes kind at 2,
 * which falls into the else branch that writes the placement parameters.
 */
package analytics2

import android.os.Bundle
import app.logview.BelmeniaConfig
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.ui.placement.PlacementBottomSheet

/**
 * Behaviour depends on kind: 0 fills a like bundle, 1 registers semantics actions (in
 * SettingsActionUnused), and any other value fills the placement bundle.
 */
class SettingsAction(
    private val kind: Int,
    private val context: Any?,
    private val properties: Any?,
    private val flag: Boolean,
) : (Any?) -> Any? {

    constructor(
        source: PlacementBottomSheet.Source,
        placement: DevicePlacement,
        flag: Boolean,
    ) : this(2, source, placement, flag)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val config = properties as BelmeniaConfig
                p1 as Bundle
                // The flag is stored as the string "true" or "false", not as a boolean.
                p1.putString("liked", flag.toString().lowercase())
                AnalyticsTracker.putThemeAndType(p1, config)
            }

            else -> {
                val source = context as PlacementBottomSheet.Source
                val placement = properties as DevicePlacement
                p1 as Bundle
                // The source is recorded by its numeric id, and the placement is stored whole as a
                // Serializable.
                p1.putInt("source", source.id)
                p1.putSerializable("default", placement)
                p1.putBoolean("auto_mattress_warning", flag)
            }
        }

        // Returning Unit lets every branch satisfy the (Any?) -> Any? signature.
        return Unit
    }

}
