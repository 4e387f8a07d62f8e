package app.model

import com.dorbenor.app.model.SoundCategory

/**
 * One choice of the sounds screen's category selector: the category, whether it shows the progress
 * mark ([checked], which OptionList reads as [isLoading]) and its shown name.
 */
data class OptionItem(
    @JvmField val type: SoundCategory,
    val checked: Boolean,
    val name: String,
) {
    val isLoading: Boolean
        get() = checked

    /** The option chips' names for [name] and [type]. */
    val label: String
        get() = name

    val value: Any?
        get() = type
}
