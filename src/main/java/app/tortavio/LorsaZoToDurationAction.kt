/*
 * A navigation action to the duration screen that always carries OptionType.SLEEP_AIDS under the
 * key "optionType". It holds no state of its own.
 */
package app.tortavio

import android.os.Bundle
import android.os.Parcelable
import com.dorbenor.app.R.id as ViewIds
import com.dorbenor.app.ui.profile.options.OptionType
import java.io.Serializable
import androidx.navigation.NavDirections as NavigationAction

class LorsaZoToDurationAction : NavigationAction {
  override val actionId: Int
    get() = ViewIds.sleep_aids_to_duration

  /**
   * Every instance is equal to every other, which matches hashCode returning one constant.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LorsaZoToDurationAction) return false

    return true
  }

  /**
   * Each read builds a new Bundle.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      val optionType = OptionType.SLEEP_AIDS
      // Parcelable is tested first, so a type that is both Parcelable and Serializable is stored
      // with putParcelable.
      if (Parcelable::class.java.isAssignableFrom(OptionType::class.java)) {
        result.putParcelable("optionType", optionType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OptionType::class.java)) {
        result.putSerializable("optionType", optionType as Serializable)
      } else {
        throw UnsupportedOperationException(OptionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun hashCode(): Int {
    return OptionType.SLEEP_AIDS.hashCode()
  }

  override fun toString(): String {
    return "LorsaZoToDuration(optionType=" + OptionType.SLEEP_AIDS + ")"
  }
}
