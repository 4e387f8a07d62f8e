/*
 * Navigation arguments for the track screen.
 */
package app.track

import android.os.Bundle
import androidx.navigation.NavArgs

public data class TrackFragmentArgs(
    public val initAnimation: Boolean = true
) : NavArgs {
  public companion object {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TrackFragmentArgs {
      // Sets the class loader before reading, then uses initAnimation if present, otherwise true,
      // the same as the constructor default.
      bundle.setClassLoader(TrackFragmentArgs::class.java.classLoader)
      val __initAnimation : Boolean
      if (bundle.containsKey("initAnimation")) {
        __initAnimation = bundle.getBoolean("initAnimation")
      } else {
        __initAnimation = true
      }
      return TrackFragmentArgs(__initAnimation)
    }
  }
}
