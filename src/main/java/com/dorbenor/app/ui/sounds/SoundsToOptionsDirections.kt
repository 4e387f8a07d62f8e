/*
 * Navigation directions to the options destination that place the required option type into the
 * argument bundle under the key optionType.
 */
package com.dorbenor.app.ui.sounds

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorbenor.app.R
import com.dorbenor.app.ui.profile.options.OptionType
import java.io.Serializable

data class SoundsToOptions(
    val optionType: OptionType,
) : NavDirections {
    override val actionId: Int
        get() = R.id.sounds_to_options

    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is tried first, then Serializable; a new bundle is built on each read.
            if (Parcelable::class.java.isAssignableFrom(OptionType::class.java)) {
                putParcelable("optionType", optionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OptionType::class.java)) {
                putSerializable("optionType", optionType as Serializable)
            } else {
                // Reading arguments fails at runtime if OptionType implements neither interface,
                // instead of returning a bundle without the option type.
                throw UnsupportedOperationException(OptionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
