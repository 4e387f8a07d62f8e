/*
 * Rebuilds this screen's navigation argument from a Bundle. A missing "category" key falls back to
 * SoundCategory.Originals, and a key that is present but holds null throws.
 */
package app.tortavio

import android.os.Bundle
import android.os.Parcelable
import com.dorbenor.app.model.SoundCategory
import java.io.Serializable
import androidx.navigation.NavArgs as NavigationArgs

data class LorsaZoFragmentArgs(val category: SoundCategory) : NavigationArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LorsaZoFragmentArgs {
      // The loader is set before reading so that Parcelable or Serializable values in the bundle
      // can be restored with this app's classes.
      bundle.setClassLoader(LorsaZoFragmentArgs::class.java.getClassLoader())
      val category: SoundCategory
      if (!bundle.containsKey("category")) {
        category = SoundCategory.Originals
      } else {
        // The test looks at the SoundCategory class, not at the stored value, so for a given build
        // it always takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(SoundCategory::class.java) || Serializable::class.java.isAssignableFrom(SoundCategory::class.java)) {
          category = bundle.get("category") as SoundCategory?
            ?: throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(SoundCategory::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
      }

      return LorsaZoFragmentArgs(category)
    }
  }
}
