// Branches of DispatchingLambda for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from DispatchingLambda.kt, with the imports that only they use.
package app.lambda

import app.lambda.l0_2
import app.lambda.m0_2
import app.lambda.o_2
import app.lambda.p_2
import app.lambda.s
import app.lambda.w_2
import alertnav.FeatureAlertDestination
import alert.FeatureAlertFragment
import android.os.Bundle
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.material3.SheetState
import androidx.compose.material3.h5_2
import androidx.compose.material3.z8_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.l1_2
import androidx.lifecycle.p1_2
import androidx.navigation.fragment.NavHostFragment
import cache.SettingsCache
import charts.GradientSpec
import com.dorbenor.app.R
import com.dorbenor.app.ui.log.month.view.MonthlyChartView
import com.dorbenor.app.ui.log.personalisation.PersonalGoalItemView
import databinding.FragmentPersonalizationViewBinding
import fragments.FragmentArguments
import app.holder.h1_2
import indicator.DotBinding
import java.util.UUID
import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Reflection
import main.FeatureAlertRoute
import main.ViewModelProviders
import pagearguments.PageArgumentsLambda
import preferences.UserPreferences
import recording.RecordingViewModel
import sleeplog.CachedSettingsStore
import app.prirovel.PersonalisationFragment
import sources.SettingsSource
import app.settings.SettingsStore

/**
 * Each invoke runs one action chosen by kind on the captured receiver. Each branch casts receiver
 * to the single type it expects, so a receiver of another type makes invoke throw
 * ClassCastException. Kinds 17, 19, 21 and 27 have no branch of their own. They fall into the else
 * branch with any other unlisted value.
 */
class DispatchingLambdaUnused(
  val receiver: Any?,
  val kind: Int,
) : Function0<Any?> {
  /**
   * The branch's value is the result. Branches that only act on the receiver return Unit, so
   * callers can treat every kind as Function0<Any?>.
   */
  override fun invoke(): Any? = when (kind) {
    // Two checks run before any provider is built. If entry.b is false or the state read from
    // entry.k is DESTROYED, the branch throws IllegalStateException. Only after both checks pass
    // does it reach the provider lookup.
    0 -> {
      val entry = (receiver as o_2).s
      if (!entry.b) {
        throw IllegalStateException("You cannot access the NavBackStackEntry\'s SavedStateHandle until it is added to the NavController\'s back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
      } else if ((entry.k as androidx.lifecycle.d0_2).d == Lifecycle.State.DESTROYED) {
        throw IllegalStateException("You cannot access the NavBackStackEntry\'s SavedStateHandle after the NavBackStackEntry is destroyed.")
      } else {
        // The provider is built from entry.c and from the value held in entry.m. The result of the
        // branch is field b of the d8.b_2 instance that the provider returns.
        val provider = ViewModelProviders.create(entry.c as o_2, (entry.m as hr.p_2).value as l1_2)
        val modelClass = Reflection.getOrCreateKotlinClass(d8.b_2::class.java)
        val providerImpl = provider.a as com.google.firebase.messaging.v_2
        // The lookup key is the fixed prefix plus this canonical name, so only the class decides
        // which stored instance is returned. A local or anonymous class has no canonical name, and
        // this line throws IllegalArgumentException for it.
        val canonicalName = ia.i_2.A(modelClass)
          ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        (providerImpl.i("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass) as d8.b_2).b
      }
    }
    // Both dependencies are looked up by their Kotlin class and passed with the chart view's
    // context. Each invoke builds a new SettingsStore and wraps it with a fresh SettingsCache, so
    // two calls never share a cache.
    1 -> {
      val chartView = receiver as MonthlyChartView
      val context = chartView.context
      val settingsStore = SettingsStore.create(
        context,
        y9.a_2.A().c.d.a(Reflection.getOrCreateKotlinClass(SettingsSource::class.java), null, null) as SettingsSource,
        y9.a_2.A().c.d.a(Reflection.getOrCreateKotlinClass(UserPreferences::class.java), null, null) as UserPreferences,
      )
      CachedSettingsStore(settingsStore, SettingsCache())
    }
    // Calls the d function held by the receiver and discards its result, returning Unit.
    2 -> {
      (receiver as h5_2).d.invoke()
      Unit
    }
    3 -> (receiver as SheetState).c
    // The optional callback b runs only while n.value is false. It is skipped when that flag is
    // true or when no callback is set.
    4 -> {
      val swipeState = receiver as z8_2
      if (!(swipeState.n.value as Boolean)) {
        swipeState.b?.invoke()
      }
      Unit
    }
    // Clears m on the receiver. The branch returns Unit, not the old value.
    5 -> {
      (receiver as androidx.lifecycle.g_2).m = null
      Unit
    }
    6 -> androidx.lifecycle.c1_2.j(receiver as p1_2)
    // Returns the receiver itself, unchanged and uncast.
    7 -> receiver
    // The manager comes from the context of the view held in b, through the "input_method" system
    // service.
    8 -> ((receiver as b1.l_2).b as View).context.getSystemService("input_method") as InputMethodManager
    9 -> {
      // Passing false creates the connection without full editor support, bound to the view held
      // in a.
      val view: View = (receiver as b1.q_2).a
      BaseInputConnection(view, false)
    }
    10 -> {
      // Every call creates a new random UUID. Its string form is 36 characters with hyphens, so
      // repeated calls give different ids.
      val uuid = UUID.randomUUID()
      val sessionId = uuid.toString()
      sessionId
    }
    // Kinds 11 and 12 give the same answer. The flag defaults to true when the key is absent.
    // requireArguments throws IllegalStateException if the fragment has no arguments bundle.
    11 -> (receiver as Fragment).requireArguments().getBoolean("IS_BACK_BUTTON_ENABLED", true)
    12 -> (receiver as Fragment).requireArguments().getBoolean("IS_BACK_BUTTON_ENABLED", true)
    // Toggles recording, but only while RECORD_AUDIO is granted (a checkSelfPermission result of
    // 0). If recording is active, it stops both the recorder and the timer; otherwise it starts
    // recording. The flag is then flipped, so a true flag becomes false after the stop. Without
    // permission, only a log line is written and the state stays as it was.
    13 -> {
      val viewModel = receiver as RecordingViewModel
      val uiState = viewModel.uiState
      val hasMicrophonePermission = androidx.core.content.ContextCompat.checkSelfPermission(viewModel.contextHolder.context, "android.permission.RECORD_AUDIO") == 0
      if (hasMicrophonePermission) {
        val isRecording = (uiState.isRecording as h1_2).value as Boolean
        if (isRecording) {
          viewModel.recorder.stop()
          viewModel.recordingTimer.stop()
        } else {
          viewModel.startRecording()
        }
        (uiState.isRecording as h1_2).value = !isRecording
      } else {
        viewModel.logger.log("AudioRecording Denied => allow in app permissions")
      }
      Unit
    }
    14 -> {
      // Kinds 14 and 15 follow the same steps on different receiver types. Each clears one field
      // and then calls the k, j and i helpers in that order. Each returns true.
      val focusNode = receiver as c1.n_2
      focusNode.P = null
      androidx.compose.ui.node.q_2.k(focusNode)
      androidx.compose.ui.node.q_2.j(focusNode)
      androidx.compose.ui.node.q_2.i(focusNode)
      true
    }
    15 -> {
      val focusNode = receiver as c1.q_2
      focusNode.K = null
      androidx.compose.ui.node.q_2.k(focusNode)
      androidx.compose.ui.node.q_2.j(focusNode)
      androidx.compose.ui.node.q_2.i(focusNode)
      true
    }
    16 -> {
      // Builds the controller and wires it to this fragment in a fixed order. First the lifecycle
      // observer, then the ViewModelStore, which must be set before any graph. Next the dialog and
      // fragment navigators, then the restored saved state and the two saved-state providers. The
      // graph is set last.
      val fragment = receiver as NavHostFragment
      val context = fragment.context
        ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
      val navController: w_2 = l0_2(context)
      val controllerImpl = navController.b
      val lifecycleObserver = controllerImpl.q
      val navigatorProvider = controllerImpl.r
      // The observer moves from the previous owner m only when the fragment changes. This way one
      // fragment is never registered twice.
      if (fragment != controllerImpl.m) {
        controllerImpl.m?.lifecycle?.c(lifecycleObserver)
        controllerImpl.m = fragment
        fragment.lifecycle.a(lifecycleObserver)
      }
      val viewModelStore = fragment.viewModelStore
      // The store can be swapped only while f is empty. Once entries exist, a different store
      // throws IllegalStateException.
      if (controllerImpl.n != la.l_2.E(viewModelStore)) {
        if (!controllerImpl.f.isEmpty()) {
          throw IllegalStateException("ViewModelStore should be set before setGraph call")
        }
        controllerImpl.n = la.l_2.E(viewModelStore)
      }
      val dialogContext = fragment.requireContext()
      val dialogFragmentManager = fragment.childFragmentManager
      navigatorProvider.a(c8.d_2(dialogContext, dialogFragmentManager))
      val fragmentContext = fragment.requireContext()
      val childFragmentManager = fragment.childFragmentManager
      val id = fragment.id
      // An id of 0 or -1 (View.NO_ID) cannot name a container, so the fixed
      // R.id.nav_host_fragment_container is used. For example, id 0 maps to that resource, while
      // id 42 stays 42.
      val containerId = if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
      navigatorProvider.a(c8.g_2(fragmentContext, childFragmentManager, containerId))
      // Restoring happens only when the registry holds a bundle from an earlier save. The class
      // loader is set so that the bundle can unparcel the app's own classes.
      val bundle = fragment.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
      if (bundle != null) {
        bundle.classLoader = context.classLoader
        val backStackStates = controllerImpl.l
        // Fields d and e are set to null when their keys are missing, so stale values from before
        // are not kept.
        controllerImpl.d = if (bundle.containsKey("android-support-nav:controller:navigatorState")) l8.v_2.I(bundle, "android-support-nav:controller:navigatorState") else null
        controllerImpl.e = if (bundle.containsKey("android-support-nav:controller:backStack")) l8.v_2.J(bundle, "android-support-nav:controller:backStack").toTypedArray<Bundle>() else null
        // The map is cleared before refilling, so restored states replace any earlier ones instead
        // of merging with them.
        backStackStates.clear()
        // Both keys must be present. Destination ids and back-stack ids are paired by index. For
        // example, [5, 7] with ["a", ""] gives 5→"a" and 7→null.
        if (bundle.containsKey("android-support-nav:controller:backStackDestIds")) {
          if (bundle.containsKey("android-support-nav:controller:backStackIds")) {
            // A key that is present but holds null reports the key through la.l_2.J and then
            // throws NullPointerException.
            val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds") ?: run {
              la.l_2.J("android-support-nav:controller:backStackDestIds")
              throw NullPointerException()
            }
            val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds") ?: run {
              la.l_2.J("android-support-nav:controller:backStackIds")
              throw NullPointerException()
            }
            var index = 0
            for (destId in destIds) {
              // An empty id string is stored as "no id".
              controllerImpl.k.put(destId, if (backStackIds[index] != "") backStackIds[index] else null)
              index++
            }
          }
        }
        // For each listed id, a deque of p_2 is built from the bundles stored under that id's own
        // key. Ids whose key y does not find are skipped.
        if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
          val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates") ?: run {
            la.l_2.J("android-support-nav:controller:backStackStates")
            throw NullPointerException()
          }
          val stateCount = stateIds.size
          for (stateIndex in 0 until stateCount) {
            val stateId = stateIds[stateIndex]
            if (l8.v_2.y(bundle, "android-support-nav:controller:backStackStates:" + stateId)) {
              val savedStates = l8.v_2.J(bundle, "android-support-nav:controller:backStackStates:" + stateId)
              val deque = ArrayDeque<p_2>(savedStates.size)
              val savedCount = savedStates.size
              for (savedIndex in 0 until savedCount) {
                val savedState = savedStates[savedIndex] as Bundle
                deque.add(p_2(savedState))
              }
              backStackStates.put(stateId, deque)
            }
          }
        }
        // The flag counts as missing when both defaults disagree with a stored value.
        val handled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
        // Stored true gives true. Stored false gives false from both reads. When the flag is
        // missing, the reads give false and then true, so the result is null, and e becomes false.
        val deepLinkHandled: Boolean? =
          if (!handled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null else handled
        navController.e = deepLinkHandled ?: false
      }
      // The provider registered here writes the controller's state under the same key read above,
      // so the next restore finds it.
      fragment.savedStateRegistry.c("android-support-nav:fragment:navControllerState", c8.j_2(navController, 0))
      // A saved graph id takes the place of the one in c before the graph is chosen. The provider
      // registered next saves it again.
      val graphState = fragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
      if (graphState != null) {
        fragment.c = graphState.getInt("android-support-nav:fragment:graphId")
      }
      fragment.savedStateRegistry.c("android-support-nav:fragment:graphId", c8.j_2(fragment, 1))
      val graphId = fragment.c
      val navInflater = navController.h
      // A saved id inflates its graph with no start arguments. Otherwise the id and start
      // arguments come from the fragment's arguments. If both ids are 0, no graph is set.
      if (graphId != 0) {
        controllerImpl.q((navInflater.value as m0_2).b(graphId), null)
      } else {
        val arguments = fragment.arguments
        val argumentsGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
        val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
        if (argumentsGraphId != 0) {
          controllerImpl.q((navInflater.value as m0_2).b(argumentsGraphId), startDestinationArgs)
        }
      }
      navController
    }
    18 -> {
      val goalItem = receiver as PersonalGoalItemView
      // Sets the goal to the opposite of its current enabled state.
      goalItem.setGoalEnabled(!goalItem.isGoalEnabled())
      Unit
    }
    20 -> {
      // Returns the dot view of the binding, cast to ImageView.
      val dot = (receiver as DotBinding).dot as ImageView
      dot
    }
    22 -> {
      // Runs the click callback if one is set. The branch returns true whether or not a callback
      // ran.
      val onClick = (receiver as d0.y_2).V
      onClick?.invoke()
      true
    }
    23 -> {
      // Field L gets the configuration read through e. Field M is rebuilt from that
      // configuration's a, b, c and d, or set to null with it, so the two always change together.
      val overscrollNode = receiver as d0.n1_2
      val configuration = androidx.compose.ui.node.q_2.e(overscrollNode, d0.c1_2.a) as d0.k?
      overscrollNode.L = configuration
      overscrollNode.M = if (configuration != null) {
        d0.j_2(configuration.a, configuration.b, configuration.c, configuration.d)
      } else {
        null
      }
      Unit
    }
    24 -> {
      (receiver as s).invoke()
      Unit
    }
    25 -> {
      val gradient = receiver as GradientSpec
      val indices = gradient.colors.indices
      val stops = ArrayList<Float>(indices.count())
      val iterator = indices.iterator()
      // Spreads the stops evenly from 0 to 1.
      while (iterator.hasNext()) {
        // Stop i is i / (size - 1). With 3 colors this gives 0, 0.5 and 1; with 5 colors it gives
        // 0, 0.25, 0.5, 0.75 and 1.
        stops.add(iterator.nextInt() * 1.0f / (gradient.colors.size - 1))
      }
      stops.toFloatArray()
    }
    26 -> {
      // Builds a FeatureAlertFragment whose arguments carry the destination's page through
      // PageArgumentsLambda(page, 2).
      val page = (receiver as FeatureAlertDestination).page
      val fragment = FeatureAlertFragment()
      FragmentArguments.withArguments(fragment, PageArgumentsLambda(page, 2))
      fragment
    }
    // Returns the size of the b collection held by the receiver.
    28 -> ((receiver as com.google.firebase.messaging.h_2).b as mr.b_2).size
    else -> {
      // This else branch serves kinds 17, 19, 21, 27 and any other value. It builds the same
      // fragment as kind 26, but from a FeatureAlertRoute.
      val page = (receiver as FeatureAlertRoute).page
      val fragment = FeatureAlertFragment()
      FragmentArguments.withArguments(fragment, PageArgumentsLambda(page, 2))
      fragment
    }
  }
}
