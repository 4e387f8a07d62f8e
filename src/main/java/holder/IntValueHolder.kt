package holder

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** An Int held in Compose state (the runtime's MutableIntState), with the update call the code makes. */
class IntValueHolder(initial: Int) : MutableIntState by mutableIntStateOf(initial) {
    fun update(value: Int) {
        intValue = value
    }
}
