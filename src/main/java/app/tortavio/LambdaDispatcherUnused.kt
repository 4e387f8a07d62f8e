// Branches of LambdaDispatcher for kinds no file creates; kept out of the build (not-built.txt).
// Kinds 5 and 25: ReferralFragment and BelmeniaFragment create them of app.screens.LambdaDispatcher, a different class.
// The else branch (any other kind, an Orientation receiver) is created by no file either; LambdaDispatcher.kt's else now throws.
// The imports below were moved from LambdaDispatcher.kt with these branches; the others are LambdaDispatcher.kt's.
package app.tortavio

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.gestures.Orientation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import axis.AxisOffset
import app.ui.binding.OptionsFragmentBinding
import app.log.ui.ChartsFragment
import com.dorbenor.app.R.id as ViewIds
import com.dorbenor.app.ui.log.LogFragment
import com.dorbenor.app.ui.premium.LockedFeatureOverlayView
import com.dorbenor.app.ui.settings.TopLevelSettingsActivity
import com.dorbenor.app.widget.AnimatedOptionsSelector
import com.dorbenor.app.model.database.AppDatabase
import app.scheduling.DeferredCall
import formatting.NumberFormatter
import geometry.RectData
import immutable.ImmutableItemList
import app.ui.flow.PelleRexUiState
import app.flow2.LifecycleLazy
import app.chartui.SelectedMorningDetails
import screenlifecycle.ScreenLifecycleObserver
import screenlifecycle.ScreenLifecycleOwner
import screenstate.ScreenModel
import screenstate.ScreenState
import app.settings.SettingsStore
import sounds.SoundsUiState
import app.lambda2.SoundscapeMixerViewModel
import state.FloatStateHolder
import state.ObservableState
import toggle.ToggleNode
import tonedefaults.ToneSettingsDefaults
import tonesettings.DismissibleDialog
import tonesettings.ToneSettingsViewModel
import viewfinder.ViewFinder

      /**
       * Kind 1 returns the view model's UI state value as it is at the moment of the call; the
       * value is read once, and later changes are not followed.
       */
      1 -> {
        val state = (receiver as LorsaZoViewModel2).uiState.currentValue
        return state
      }
      /**
       * Kind 2 reads the current UI state value in the same way, from the other view model type.
       */
      2 -> {
        val state = (receiver as LorsaZoViewModel).uiState.currentValue
        return state
      }
      /**
       * Kind 3 pairs the store's current date with that date offset by 14. Each end comes from its
       * own call to currentDate.
       */
      3 -> {
        val store = receiver as SettingsStore
        return Pair(store.currentDate(), store.currentDate().offsetBy(14L))
      }
      /**
       * Kind 5 sets the mixer's playing flag to false and returns Unit, so this branch also yields
       * a value.
       */
      5 -> {
        val event =  receiver as SoundscapeMixerViewModel
        event.setPlaying(false)
        return Unit
      }
      /**
       * Kind 8 returns whatever the database's open call gives for the name ":memory:".
       */
      8 -> {
        val database = receiver as AppDatabase
        return database.open(":memory:")
      }
      /**
       * Kind 9 runs the deferred call by invoking its target with its stored argument, and returns
       * the target's result.
       */
      9 -> {
        val call = receiver as DeferredCall
        return call.target.invokeWith(call.argument)
      }
      /**
       * Kind 10 resets the lazy in this order: the value goes back to the UNINITIALIZED marker,
       * the observer is passed to the lifecycle that the provider returns, and then the
       * initialized flag is cleared.
       */
      10 -> {
        val lifecycleLazy = receiver as LifecycleLazy<*>
        lifecycleLazy.value = LifecycleLazy.UNINITIALIZED
        (lifecycleLazy.lifecycleProvider.invoke() as Lifecycle).c(lifecycleLazy.observer)
        lifecycleLazy.initialized = false
        return Unit
      }
      /**
       * Kind 12 returns the fragment's view lifecycle. Fragment's viewLifecycleOwner throws when
       * the fragment has no view, so this needs the view to exist.
       */
      12 -> {
        val lifecycle = (receiver as ChartsFragment).viewLifecycleOwner.lifecycle
        return lifecycle
      }
      /**
       * Kind 13 counts the items in the theme list held in the sounds state's observable. Each
       * cast throws ClassCastException if the holder holds some other type.
       */
      13 -> {
        val size = (((receiver as SoundsUiState).theme as ObservableState<*>).value as ImmutableItemList<*>).size
        return size
      }
      /**
       * Kind 14 returns the size of the list that is passed in directly.
       */
      14 -> {
        val size = (receiver as ImmutableItemList<*>).size
        return size
      }
      15 -> {
        val dialog = receiver as DismissibleDialog
        dialog.dismiss()
        return Unit
      }
      /**
       * Kind 16 returns the latest tone item, or the item that
       * ToneSettingsDefaults.createItem(null) builds when there is none.
       */
      16 -> {
        var item = (receiver as ToneSettingsViewModel).getLatestToneItem2()
        if (item == null) {
          item = ToneSettingsDefaults.createItem(null)
        }
        return item
      }
      /**
       * Kind 17 builds the log screen's binding by finding each required view by id. The first
       * view that is missing throws NullPointerException with its resource name, so the lookup
       * order decides which missing view is reported.
       */
      17 -> {
        val rootView = (receiver as LogFragment).requireView()
        // The overlay must be found first, because its four children are searched for inside the
        // overlay and not in the root.
        val demoDataOverlay = ViewFinder.findChild(rootView, ViewIds.demo_data_overlay) ?: throw NullPointerException(
          "Missing required view with ID: ".plus(rootView.getResources().getResourceName(ViewIds.demo_data_overlay))
        )
        val backgroundDimmer = ViewFinder.findChild(demoDataOverlay, com.dorbenor.app.R.id.backgroundDimmer) ?: throw NullPointerException(
          "Missing required view with ID: ".plus(demoDataOverlay.getResources().getResourceName(com.dorbenor.app.R.id.backgroundDimmer))
        )
        val demoDataWarning = ViewFinder.findChild(demoDataOverlay, com.dorbenor.app.R.id.demoDataWarning) as TextView? ?: throw NullPointerException(
          "Missing required view with ID: ".plus(demoDataOverlay.getResources().getResourceName(com.dorbenor.app.R.id.demoDataWarning))
        )
        val lockedFeatureOverlay = ViewFinder.findChild(demoDataOverlay, com.dorbenor.app.R.id.lockedFeatureOverlay) as LockedFeatureOverlayView? ?: throw NullPointerException(
          "Missing required view with ID: ".plus(demoDataOverlay.getResources().getResourceName(com.dorbenor.app.R.id.lockedFeatureOverlay))
        )
        // The guideline must be present, but the overlay binding does not keep it
        ViewFinder.findChild(demoDataOverlay, com.dorbenor.app.R.id.premiumButtonGuideline) as Guideline? ?: throw NullPointerException(
          "Missing required view with ID: ".plus(demoDataOverlay.getResources().getResourceName(com.dorbenor.app.R.id.premiumButtonGuideline))
        )
        // The overlay binding takes the overlay and three of its children. The guideline is
        // checked above but is not passed here.
        val demoDataOverlayBinding = com.google.firebase.messaging.v_2(23, demoDataOverlay as ConstraintLayout, backgroundDimmer, demoDataWarning, lockedFeatureOverlay)
        val fragmentContainer = ViewFinder.findChild(rootView, com.dorbenor.app.R.id.fragmentContainer) as FragmentContainerView? ?: throw NullPointerException(
          "Missing required view with ID: ".plus(rootView.getResources().getResourceName(com.dorbenor.app.R.id.fragmentContainer))
        )
        val logPeriodSelector = ViewFinder.findChild(rootView, com.dorbenor.app.R.id.logPeriodSelector) as AnimatedOptionsSelector? ?: throw NullPointerException(
          "Missing required view with ID: ".plus(rootView.getResources().getResourceName(com.dorbenor.app.R.id.logPeriodSelector))
        )
        val toolbar = ViewFinder.findChild(rootView, com.dorbenor.app.R.id.toolbar) as Toolbar? ?: throw NullPointerException(
          "Missing required view with ID: ".plus(rootView.getResources().getResourceName(com.dorbenor.app.R.id.toolbar))
        )
        // The root view must be a ConstraintLayout, or this cast throws.
        return OptionsFragmentBinding(rootView as ConstraintLayout, demoDataOverlayBinding, fragmentContainer, logPeriodSelector, toolbar)
      }
      /**
       * Kind 18 lists the selected morning's highlighted, primary and secondary details in that
       * order and drops any that are null. For example, with only the primary detail set, the list
       * has one element.
       */
      18 -> {
        val detailsState = (receiver as PelleRexUiState).selectedDetails as ObservableState<*>
        return listOfNotNull(
          (detailsState.value as SelectedMorningDetails).highlightedDetail,
          (detailsState.value as SelectedMorningDetails).primaryDetail,
          (detailsState.value as SelectedMorningDetails).secondaryDetail
        )
      }
      /**
       * Kind 20 returns the receiver unchanged. The cast is to a nullable type, so a null receiver
       * comes back as null.
       */
      20 -> {
        val rect = receiver as RectData?
        return rect
      }
      /**
       * Kind 21 passes the opposite of the current checked value to the change callback. The
       * node's checked value itself is not assigned here.
       */
      21 -> {
        val toggle = receiver as ToggleNode
        toggle.onCheckedChange.invoke(toggle.checked.not())
        return Unit
      }
      /**
       * Kind 22 uses 0 both as the default for a missing extra and as the rejected value. An
       * intent without destinationId and one holding 0 therefore both throw IllegalStateException.
       */
      22 -> {
        val activity = receiver as TopLevelSettingsActivity
        val destinationId = activity.getIntent().getIntExtra("destinationId", 0)
        if (destinationId == 0) {
          throw IllegalStateException(("Invalid destinationId in intent: ".plus(destinationId)).toString())
        }
        return destinationId
      }
      /**
       * Kind 25 creates an observer over the owner and hands it to the owner's own lifecycle.
       */
      25 -> {
        val owner = receiver as ScreenLifecycleOwner
        owner.lifecycle.a(ScreenLifecycleObserver(owner))
        return Unit
      }
      /**
       * Kind 26 divides by 1024 twice; for example, 5,242,880 bytes gives 5.0. The arithmetic is
       * done in Float.
       */
      26 -> {
        // Bytes to megabytes, formatted with two decimals
        val megabytes = ((receiver as StorageUsage).bytes as FloatStateHolder).currentFloat() / 1024.0f / 1024.0f
        return NumberFormatter.format(2, megabytes)
      }
      /**
       * Kind 27 rebuilds the copy if another writer changes the state between the read and
       * compareAndSet. That retry keeps the other writer's update in place. A state that is not a
       * ScreenState throws ClassCastException.
       */
      27 -> {
        val model = receiver as ScreenModel
        val stateFlow = model.mutableState
        // Atomically replace the state with a copy whose pendingEvent is cleared
        do {
          val current = stateFlow.value
          val updated = (current as ScreenState).copy(pendingEvent = null)
        } while (!stateFlow.compareAndSet(current, updated))
        return Unit
      }
      else -> {
        // Every other kind treats the receiver as an Orientation and returns a zero offset along
        // it.
        val orientation = receiver as Orientation
        return AxisOffset(orientation, 0.0f)
      }
