// Branches of MultiActionLambda for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from MultiActionLambda.kt, with the constructors and imports that only they use.
package app.coroutines3

import anim.AnimationHolder
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.text.selection.u_2
import androidx.compose.material3.internal.r0_2
import androidx.compose.material3.l6_2
import androidx.compose.ui.node.l0_2
import audio.ChannelMonitor
import bedtime.BedtimeReminderFragment
import bedtime.PermissionDenied
import collectors.HandlerCollector
import com.google.firebase.installations.FirebaseInstallations
import com.dorbenor.app.analytics.AnalyticsEvents
import com.dorbenor.app.ui.night.NightScreenActivity
import content.ContentDefaults
import content.ContentModel
import content.ContentStarter
import content.InsightsRepository
import content.SyncAction
import effects.FadeEffect
import events.ActivationTarget
import events.EventObserver
import ga.l_2
import handlers.HandlerModel
import handlers.ValueHandler
import hub.EventHub
import app.holder.b_2
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import app.coroutines3.i_2
import app.coroutines3.k0_2
import lambdas.IndexedAction
import lambdas.IndexedCollector
import lambdas.WrappingCollector
import logging.Logger
import ls.d1
import m0.z_2
import models.Insight
import night.NightModel
import night.NightPermissionFragment
import app.permissions.PermissionManager
import app.ui.generated.n0_2
import app.ui.generated.o0_2
import screens.ScreenModel
import screens.ScreenValue
import sessions.SessionStarter
import app.settings.SettingsStore
import app.recordings.SoundRecordingSettingsViewModel
import tasks.ScopedTask
import tracking.InstallationTracker

/**
 * Picks its body by kind: each branch casts target to the type that kind expects and runs one
 * suspending action on it. Most branches return Unit, but kind 2 returns what collect returns,
 * kind 7 the awaited value and kind 19 a list or null. Kinds 5, 10, 11, 14, 16, 20 and 23 have no
 * branch and reach the else branch, whose ChannelMonitor cast throws ClassCastException when the
 * target is of another type. No branch reads p1.
 */
class MultiActionLambdaUnused(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Any? {

    // Item index to move to when kind is 4.
    @JvmField
    var index: Int = 0

    /**
     * Sets index after the primary constructor has run, which leaves it at 0; kind 4 is the only
     * branch that reads it.
     */
    constructor(state: z_2, index: Int) : this(state as Any?, 4) {
        this.index = index
    }

    /**
     * Kind 29 has no branch of its own and is served by the else branch.
     */
    constructor(monitor: ChannelMonitor) : this(monitor as Any?, 29)

    override suspend fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (target as i_2).a()
            Unit
        }
        1 -> {
            (target as k0_2).f()
            Unit
        }
        2 -> {
            val observer = target as EventObserver
            // Collecting a shared flow never completes.
            (observer.source as EventHub).events.collect(IndexedCollector(observer, 13))
        }
        3 -> {
            (target as Flow<*>).collect()
            Unit
        }
        4 -> {
            val state = target as z_2
            val position = state.d
            // The animator's d() is called and its b cleared only when the position's two values
            // are not already (index, 0). For example, with index 3, a position at (3, 0) leaves
            // the animator alone, while (2, 0) or (3, 5) resets it.
            if (position.b.h() != index || position.c.h() != 0) {
                val animator = state.m
                animator.d()
                animator.b = null
            }
            // Whatever the check above decided, the position is set to (index, 0) and its e
            // cleared; k() runs only when j is non-null.
            position.a(index, 0)
            position.e = null
            val remeasurement = state.j
            if (remeasurement != null) {
                (remeasurement as l0_2).k()
            }
            Unit
        }
        6 -> {
            // An unchecked cast: the holder's state must hold a Float, and animateTo suspends
            // until the spring reaches 0 or the coroutine is cancelled.
            val state = (target as AnimationHolder).state as AnimationState<Float, AnimationVector1D>
            state.animateTo(
                0.0f,
                spring(stiffness = 400.0f, visibilityThreshold = 0.5f),
                sequentialAnimation = true,
            )
            Unit
        }
        // Returns the Deferred's result, or rethrows the exception it completed with.
        7 -> (target as Deferred<*>).await()
        8 -> {
            val starter = target as SessionStarter
            val settings = starter.settings
            (settings as SettingsStore).setFlag(true)
            starter.repository.load(settings.time())
            withContext(Dispatchers.Main, u_2(starter, null, 9))
            Unit
        }
        9 -> {
            val model = target as ScreenModel
            val flow = b_2.A(ScreenValue(model, 2))
            flow.collect(WrappingCollector(IndexedCollector(model, 20), 24))
            Unit
        }
        12 -> {
            // coroutineScope returns only when every coroutine the action launches has completed,
            // and a failing child makes this call throw.
            coroutineScope(IndexedAction(target as ScopedTask, null, 4))
            Unit
        }
        13 -> {
            val owner = target as o0_2
            val items = w.k0_2()
            owner.a.a().collect(n0_2(items, owner))
            Unit
        }
        15 -> {
            val tracker = target as InstallationTracker
            // await suspends on the Firebase Installations task and rethrows its failure out of
            // invoke; the user property is set only for a non-null id.
            val id: String? = FirebaseInstallations.getInstance().id.await()
            if (id != null) {
                tracker.analytics.setUserProperty("App Installation Id", id)
            }
            Unit
        }
        17 -> {
            val screen = target as SoundRecordingSettingsViewModel
            // The recordings are deleted before the state is reset, so if deleteAllRecordings
            // throws, resetState is not reached.
            screen.soundRecordingsRepository.deleteAllRecordings()
            screen.resetState()
            Unit
        }
        18 -> {
            val effect = target as FadeEffect
            effect.animatable.animateTo(1.0f, effect.animationSpec)
            Unit
        }
        19 -> {
            val repository = target as InsightsRepository
            // Any failure in fetch, read or parse, other than cancellation, deletes the cache file and yields null.
            try {
                // The cache file is read only after fetch returns. The decoded map is keyed by the
                // current locale's language, so a language with no entry yields null without
                // deleting the file, for example "de" when only "en" is stored.
                repository.fetch()
                val text = repository.cacheFile.readText()
                val language = repository.localeProvider.currentLocale().language
                repository.jsonProvider.json.decodeFromString(
                    MapSerializer(String.serializer(), ListSerializer(Insight.serializer())),
                    text,
                )[language]
            } catch (e: Throwable) {
                // Cancellation is rethrown before the cache file is deleted, so a cancelled load
                // keeps the file and the coroutine still ends as cancelled.
                if (e is CancellationException) throw e
                repository.cacheFile.delete()
                Logger.error("Unable to load/parse insights", e)
                null
            }
        }
        21 -> {
            val sync = (target as ContentModel).sync
            // Suspends until SyncAction has finished on the IO dispatcher.
            withContext(Dispatchers.IO, SyncAction(sync, null))
            Unit
        }
        22 -> {
            val starter = target as ContentStarter
            val preferences = starter.preferences
            val values = preferences.observe(preferences.key)
            d1.p(r0_2(values, starter, 18))
            // The state's enabled flag is read once at this point; update is called only when it
            // is true.
            if (starter.stateStore.state.value.enabled) {
                val store = starter.stateStore
                store.update(l6_2(store, false), true)
            }
            Unit
        }
        24 -> {
            // With a null target the delay still runs, and then nothing is activated.
            delay(ContentDefaults.DELAY_MILLIS)
            (target as ActivationTarget?)?.setActive(true)
            Unit
        }
        25 -> {
            val fragment = target as NightPermissionFragment
            val requester = fragment.permissionRequester.value
            val origin = AnalyticsEvents.NotificationPermission.Origin.NightScreenPermission
            val manager = PermissionManager.current
            // The activity is stored before the request suspends, behind a WeakReference so that
            // it is not kept reachable through PermissionManager.
            PermissionManager.activityRef = WeakReference(fragment.requireActivity())
            val granted = requester.requestPermission(manager, origin)
            // Only a denied request starts the activity from the intent that the fragment's
            // factory creates.
            if (!granted) {
                fragment.requireActivity().startActivity(fragment.intentFactory.value.createIntent())
            }
            Unit
        }
        26 -> {
            val model = target as NightModel
            // collect suspends for as long as the observed flow keeps emitting, so this branch
            // returns only when that flow completes.
            model.source.observe().collect(IndexedCollector(model, 29))
            Unit
        }
        27 -> {
            val fragment = target as BedtimeReminderFragment
            val requester = fragment.permissionRequester.value
            val origin = AnalyticsEvents.NotificationPermission.Origin.BedtimeReminderSetting
            val manager = PermissionManager.current
            PermissionManager.activityRef = WeakReference(fragment.requireActivity())
            val granted = requester.requestPermission(manager, origin)
            // A granted request calls the view model's onPermissionGranted, and a denied one hands
            // PermissionDenied to its events.
            if (granted) {
                fragment.viewModel().onPermissionGranted()
            } else {
                fragment.viewModel().events.j(PermissionDenied)
            }
            Unit
        }
        28 -> {
            val model = target as HandlerModel
            val flow = l_2.p(model.source)
            // As in kind 26, the branch stays suspended in collect until the flow that l_2.p
            // returns completes.
            flow.collect(HandlerCollector(ValueHandler(model, 0), 15))
            Unit
        }
        else -> {
            val monitor = target as ChannelMonitor
            val flow = monitor.source.observe()
            // Each value of the monitor's source reaches a ValueHandler built around the monitor,
            // and the branch ends only when that flow completes.
            flow.collect(HandlerCollector(ValueHandler(monitor), 16))
            Unit
        }
    }
}
