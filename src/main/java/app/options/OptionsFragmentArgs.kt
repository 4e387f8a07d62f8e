/*
 * Reads the required optionType navigation argument from a Bundle into a typed holder. fromBundle
 * fails fast. A missing key or a null value throws IllegalArgumentException. A type that is
 * neither Parcelable nor Serializable throws UnsupportedOperationException.
 */
package app.options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorbenor.app.ui.profile.options.OptionType
import java.io.Serializable

data class OptionsFragmentArgs(
    val optionType: OptionType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OptionsFragmentArgs {
            // Setting the class loader before reading lets Parcelable values of app classes be
            // unmarshalled.
            bundle.classLoader = OptionsFragmentArgs::class.java.classLoader
            val __optionType : OptionType?
            if (bundle.containsKey("optionType")) {
                // The check is on the declared class, not on the stored value, so it gives the
                // same result for every bundle.
                if (Parcelable::class.java.isAssignableFrom(OptionType::class.java) ||
                        Serializable::class.java.isAssignableFrom(OptionType::class.java)) {
                    __optionType = bundle.get("optionType") as OptionType?
                    if (__optionType == null) {
                        throw IllegalArgumentException(
                                "Argument \"optionType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OptionType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"optionType\" is missing and does not have an android:defaultValue")
            }
            return OptionsFragmentArgs(__optionType)
        }
    }
}
