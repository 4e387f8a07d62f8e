package app.morning

import com.dorbenor.app.ui.model.MorningDetailType

/**
 * A detail shown on the morning screen: a fact, a goal or a wisdom, with its id and text.
 */
abstract class MorningDetail {
    abstract val id: String
    abstract val content: String
    abstract val type: MorningDetailType

    /** The layout of the detail in a grid, given by its type. */
    val spec: MorningDetailType get() = type
}
