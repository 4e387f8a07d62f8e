package app.tortavio

import androidx.fragment.app.Fragment
import com.dorbenor.app.ui.sounds.lorsazo.LorsaZoFragment
import com.dorbenor.app.ui.sounds.soundscape.EditSoundScapeFragment
import container.AppContainer
import com.dorbenor.app.ui.model.CustomSoundUiItem
import com.dorbenor.app.ui.subscription.SubscriptionSuccessActivity

/**
 * One function object whose behaviour is picked by caseId. The receiver is cast to the type each
 * case expects, so a mismatched receiver throws ClassCastException. Any id not listed falls to the
 * else branch, which throws; LambdaDispatcherUnused.kt holds the cases that no file creates and
 * LambdaDispatcherPending.kt those whose creators are not built yet.
 */
class LambdaDispatcher(private val receiver: Any?, private val caseId: Int) : () -> Any? {
  override fun invoke(): Any? {
    when (caseId) {
      6 -> {
        val volume = (receiver as CustomSoundUiItem).volume
        return volume
      }
      7 -> {
        val activity = receiver as SubscriptionSuccessActivity
        return SubscriptionSuccessActivity.resolveSuccessState(activity)
      }
      11 -> {
        // viewLifecycleOwner throws if the fragment has no view yet or the view is gone.
        val lifecycle = (receiver as Fragment).viewLifecycleOwner.lifecycle
        return lifecycle
      }
      28 -> {
        val text = receiver as androidx.compose.ui.text.g_2?
        return text
      }
      4 -> {
        val bundle = (receiver as EditSoundScapeFragment).requireArguments()
        // The class loader is set before any read so stored values resolve against the args class.
        // A missing key throws because there is no default.
        bundle.setClassLoader(EditSoundScapeFragment::class.java.getClassLoader())
        if (!bundle.containsKey("SoundScapeId")) {
          throw IllegalArgumentException("Required argument \"SoundScapeId\" is missing and does not have an android:defaultValue")
        } else {
          return AppContainer.of(bundle.getInt("SoundScapeId"))
        }
      }
      0 -> {
        val args = (receiver as LorsaZoFragment).args
        return AppContainer.of(args.category)
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
