package analytics2

import android.os.Bundle
import app.logview.BelmeniaConfig
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.ui.placement.PlacementBottomSheet
import `is`.d0_2
import o0.a0_2
import y2.b0_2

/**
 * Behaviour depends on kind: 0 fills a like bundle, 1 registers semantics actions, and any other
 * value fills the placement bundle.
 */
class SettingsAction(
    private val kind: Int,
    private val context: Any?,
    private val properties: Any?,
    private val flag: Boolean,
) : (Any?) -> Any? {

    /**
     * Placement form: kind is always 2, which reaches the else branch.
     */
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
                // The flag is sent as the string "true" or "false", not as a boolean.
                p1.putString("liked", flag.toString().lowercase())
                AnalyticsTracker.putThemeAndType(p1, config)
            }

            1 -> {
                val state = context as a0_2
                val scope = properties as d0_2
                val receiver = p1 as b0_2
                // Registers the semantics actions that act on the state within the scope
                if (flag) {
                    val handler = o0.n_2(state, scope, 0)
                    val key = y2.j_2.x
                    val action = y2.a_2(null, handler)
                    val configuration = receiver as y2.k
                    configuration.d(key, action)
                    val secondHandler = o0.n_2(state, scope, 1)
                    configuration.d(y2.j_2.z, y2.a_2(null, secondHandler))
                } else {
                    val handler = o0.n_2(state, scope, 2)
                    val key = y2.j_2.y
                    val action = y2.a_2(null, handler)
                    val configuration = receiver as y2.k
                    configuration.d(key, action)
                    val secondHandler = o0.n_2(state, scope, 3)
                    configuration.d(y2.j_2.A, y2.a_2(null, secondHandler))
                }
            }

            else -> {
                val source = context as PlacementBottomSheet.Source
                val placement = properties as DevicePlacement
                p1 as Bundle
                p1.putInt("source", source.id)
                // putSerializable stores the placement, so it must be read back with
                // getSerializable.
                p1.putSerializable("default", placement)
                p1.putBoolean("auto_mattress_warning", flag)
            }
        }

        // Every branch returns Unit; the result only satisfies the function type.
        return Unit
    }

}
