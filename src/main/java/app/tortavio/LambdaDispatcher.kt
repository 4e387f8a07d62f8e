package app.tortavio

import androidx.fragment.app.Fragment
import com.dorbenor.app.ui.sounds.lorsazo.LorsaZoFragment
import com.dorbenor.app.ui.sounds.soundscape.EditSoundScapeFragment
import container.AppContainer
import app.state.AppDataHolder
import sessionlog.SleepSessionItem
import sleepcache.SleepCache
import snapshot.ObservableEntryList
import com.dorbenor.app.ui.track.TrackFragment
import app.track.TrackFragmentArgs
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
        val text = receiver as androidx.compose.ui.text.AnnotatedString?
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
      19 -> {
        val arguments = (receiver as TrackFragment).arguments
        // Defaults to true when there are no arguments or the key is absent.
        var initAnimation = true
        if (arguments != null) {
          arguments.setClassLoader(TrackFragmentArgs::class.java.getClassLoader())
          if (arguments.containsKey("initAnimation")) {
            initAnimation = arguments.getBoolean("initAnimation")
          }
        }
        return AppContainer.of(initAnimation)
      }
      23 -> {
        val entries = (receiver as SleepCache).entries as ObservableEntryList<*>
        // Entries of any other type are dropped, so the result can be empty.
        return entries.filterIsInstance<SleepSessionItem>()
      }
      24 -> {
        val holder = receiver as AppDataHolder
        return holder.selectedCount()
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
