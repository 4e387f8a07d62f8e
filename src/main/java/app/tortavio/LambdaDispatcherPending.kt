// Branches of LambdaDispatcher whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// Kind 19: com/dorbenor/app/ui/track/TrackFragment.kt (LambdaDispatcher(this, 19))
// Kind 23: sessionlog/LogListViewModel.kt (LambdaDispatcher(this, 23))
// Kind 24: app/state/AppDataHolderPending.kt (LambdaDispatcher(this, 24), itself pending)
// The imports below were moved from LambdaDispatcher.kt with these branches; the others are LambdaDispatcher.kt's.
package app.tortavio

import app.state.AppDataHolder
import com.dorbenor.app.ui.sounds.soundscape.EditSoundScapeFragment
import com.dorbenor.app.ui.track.TrackFragment
import container.AppContainer
import sessionlog.SleepSessionItem
import sleepcache.SleepCache
import snapshot.ObservableEntryList
import app.lambda2.EditSoundScapeFragmentArgs
import app.track.TrackFragmentArgs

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
        return holder.countChecked()
      }
