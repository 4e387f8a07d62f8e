package lambdas

import com.dorbenor.app.ui.sounds.SoundsScreenModel
import kotlinx.coroutines.flow.FlowCollector

/** Hands each value of a flow to [target]; [kind] selects what is done with it. */
class ValueCollector(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A sounds screen follows the stored gentle awakening switch.
            28 -> (target as SoundsScreenModel).setEnabled(value as Boolean)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
