/*
 * Navigation directions for R.id.gentle_awakening_to_duration that put one OptionType,
 * SOFT_AWAKENING_DURATION unless another is given, into the argument Bundle under the key
 * optionType.
 */
package app.settings2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorbenor.app.ui.profile.options.OptionType
import java.io.Serializable
import com.dorbenor.app.R

data class GentleAwakeningToDuration(
    private val optionType: OptionType = OptionType.SOFT_AWAKENING_DURATION
) : SoundsAction(), NavDirections {

    override val actionId: Int = R.id.gentle_awakening_to_duration

    override val arguments: Bundle
        get() = Bundle().apply {
            // Each read of arguments builds a new Bundle. Parcelable wins when both interfaces
            // apply, and a type with neither throws.
            if (Parcelable::class.java.isAssignableFrom(OptionType::class.java)) {
                putParcelable("optionType", optionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OptionType::class.java)) {
                putSerializable("optionType", optionType as Serializable)
            } else {
                throw UnsupportedOperationException("${OptionType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
