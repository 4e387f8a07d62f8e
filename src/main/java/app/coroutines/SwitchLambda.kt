/*
 * A single Function1 whose behaviour is chosen by groupKey, with v and jobs captured and cast
 * differently in each branch and p1 as the call argument. Branches cover starting a suspending
 * helper on a file-name match, writing ruler values from measured layouts, finishing a Completer's
 * future from a result or error, registering lifecycle or component callbacks and returning
 * DisposableResult objects, opening and tearing down a text input session, removing frame
 * callbacks, a focus-order view search, and placing placeables. Every branch casts its values, so
 * a groupKey paired with the wrong captured types throws ClassCastException.
 */
package app.coroutines

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.compose.ui.layout.a2_2
import androidx.compose.ui.layout.b2_2
import androidx.compose.ui.layout.d1
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.l1_2
import androidx.compose.ui.layout.p_2
import androidx.compose.ui.layout.q_2
import androidx.compose.ui.layout.z1_2
import androidx.compose.ui.node.j2_2
import androidx.compose.ui.node.l0_2
import androidx.compose.ui.node.q0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.t_2
import androidx.lifecycle.z_2
import app.animation.AnimatedOffsetNode
import q1.b_2 as ComposableLambdaHolder
import app.concurrency.SleepSession2
import app.futures.Completer
import app.graphics.GraphicsLayerNode
import app.graphics.LayerBlockNode
import app.util3.AppHelpers
import androidx.compose.runtime.MutableState
import app.input.InputTarget
import app.permission2.DisposableResult
import app.permission2.LocationPermission
import app.platform.CompositionContent
import app.platform.ConfigCallbacks
import app.platform.FrameClock
import app.platform.FrameDispatcher
import app.platform.LifecycleComposition
import app.platform.PendingFrameCallback
import app.platform.ResourceConfigCallbacks
import app.platform.TextInputHost
import app.platform.TextInputSession
import app.platform.ViewLookup
import app.platform.ViewPredicate
import app.platform.ViewTreeOwners
import app.popup.PopupDisposable
import app.popup.PositionProvider
import app.popup.ViewPositionTracker
import app.ui.UiModifier
import app.ui.ZIndexNode
import app.util3.ScopeHandle
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class SwitchLambda(
    val groupKey: Int,
    val v: Any?,
    val jobs: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Keys 0 to 17 each have a branch; any other key, negative ones too, uses the final offset
     * placement branch.
     */
    override fun invoke(p1: Any?): Any? = when (groupKey) {
        0    -> {
            // The helper runs only when p1 equals the file's name exactly, e.g. "a.txt" against a
            // File named "a.txt"; Unit is returned either way.
            if ((p1 as String) == (v as File).name) {
                AppHelpers.runSuspending(jobs as ScopeHandle, Unit)
            }
            kotlin.Unit
        }
        1    -> {
            val rulerScope = p1 as q0_2
            val layout = v as l1_2

            val node = layout.z
            // Nothing is written unless node.i.h() is positive.
            if (node.i.h() > 0) {
                val constraints = rulerScope.b().o()

                val p1 = jobs as q_2
                val modifiers = p1.f
                // The Long packs two ints: the high 32 bits become w and the low 32 bits become h,
                // so 0x00000064000000C8 gives w 100 and h 200.
                val w = (constraints shr 32).toInt()
                val h = (constraints and 0xFFFFFFFFL).toInt()

                for (origLayout in a2_2.b) {
                    // Each entry of a2_2.b must have a mapping in modifiers, otherwise the !!
                    // throws.
                    val copyLayout = modifiers.get(origLayout)!! as b2_2
                    val rulerLayout = origLayout as z1_2
                    a2_2.a(
                        rulerScope,
                        rulerLayout.c,
                        copyLayout.h,
                        w,
                        h
                    )
                    // The two extra calls happen only while copyLayout.b holds true.
                    if (copyLayout.b.value as Boolean) {
                        a2_2.a(
                            rulerScope,
                            copyLayout.f,
                            copyLayout.j,
                            w,
                            h
                        )
                        a2_2.a(
                            rulerScope,
                            copyLayout.g,
                            copyLayout.k,
                            w,
                            h
                        )
                    }
                    a2_2.a(
                        rulerScope,
                        rulerLayout.d,
                        copyLayout.i,
                        w,
                        h
                    )
                }
                if (node.s.isNotEmpty()) {
                    val p = node.s
                    val content = p.content
                    val count = p.size
                    // node.s and node.t are read with the same index, so node.t needs at least as
                    // many entries as node.s; each rect's four edges are written through four
                    // different placeable members.
                    for (index in 0 until count) {
                        val rectAnimation = content[index] as MutableState<Any?>
                        val placeable = node.t[index] as p_2
                        val rect = rectAnimation.value as Rect
                        rulerScope.c(placeable.b(), rect.left)
                        rulerScope.c(placeable.d(), rect.top)
                        rulerScope.c(placeable.c(), rect.right)
                        rulerScope.c(placeable.a(), rect.bottom)
                    }
                }
            }
            kotlin.Unit
        }
        2    -> {
            val placementScope = p1 as d1
            val p1 = v as Placeable

            // Places at the origin, passing the node's layer block.
            d1.r(placementScope, p1, 0, 0, (jobs as LayerBlockNode).layerBlock, 4)
            kotlin.Unit
        }
        3    -> {
            val placementScope = p1 as d1
            val placeable = v as Placeable

            // Same as branch 2 but takes the layer block from a GraphicsLayerNode.
            d1.r(placementScope, placeable, 0, 0, (jobs as GraphicsLayerNode).layerBlock, 4)
            kotlin.Unit
        }
        4    -> {
            val error = p1 as Throwable?
            val interactionData = v as Completer
            // A null error means success, so the value comes from the SleepSession2 in jobs.
            if (error != null) {
                if (error is CancellationException) {
                    // attempted is set whatever the outcome; tag, future and cancellationHandle
                    // are cleared only when the future accepts it.
                    interactionData.attempted = true
                    interactionData.future?.let { future ->
                        if (future.delegate.cancel(true)) {
                            interactionData.tag = null
                            interactionData.future = null
                            interactionData.cancellationHandle = null
                        }
                    }
                } else {
                    interactionData.attempted = true
                    interactionData.future?.let { future ->
                        if (future.delegate.setException(error)) {
                            interactionData.tag = null
                            interactionData.future = null
                            interactionData.cancellationHandle = null
                        }
                    }
                }
            } else {
                val applierContext = jobs as SleepSession2
                val any = applierContext.completedValue()
                interactionData.attempted = true
                interactionData.future?.let { future ->
                    if (future.delegate.set(any)) {
                        interactionData.tag = null
                        interactionData.future = null
                        interactionData.cancellationHandle = null
                    }
                }
            }
            kotlin.Unit
        }
        5    -> {
            val viewTreeLookup = p1 as Boolean
            v as LocationPermission

            // The permission state is refreshed before the boolean is passed on, so the callback
            // sees the current value.
            v.permissionState.value = v.checkLocationPermission()
            (jobs as Function1<Any?, Any?>).invoke(viewTreeLookup)
            kotlin.Unit
        }
        6    -> {
            val lifecycle = v as t_2
            // Registers jobs with the lifecycle and returns a DisposableResult of kind 0 holding
            // both.
            lifecycle.a(jobs as z_2)
            DisposableResult(0, lifecycle, jobs)
        }
        7    -> {
            val objects = p1 as UiModifier
            val modifierLocalModifierNodes = v as l0_2
            val any = jobs as UiModifier
            // p1 comes first in the chain and the captured modifier after it.
            modifierLocalModifierNodes.g0(objects.then(any))
            kotlin.Unit
        }
        8    -> {
            val viewRef = v as ViewPositionTracker
            val positionProvider = jobs as PositionProvider
            // The provider is set before refresh so the refresh uses it; a PopupDisposable of kind
            // 0 is returned.
            viewRef.setPositionProvider(positionProvider)
            viewRef.refresh()
            PopupDisposable(0)
        }
        9    -> {
            v as Context
            val applicationContext = v.applicationContext
            // Registration goes to the application context, while the returned DisposableResult of
            // kind 4 holds v itself.
            applicationContext.registerComponentCallbacks(jobs as ConfigCallbacks)
            DisposableResult(4, v, jobs)
        }
        10   -> {
            v as Context
            val applicationContext = v.applicationContext
            applicationContext.registerComponentCallbacks(jobs as ResourceConfigCallbacks)
            // Same as branch 9 with resource callbacks and kind 5.
            DisposableResult(5, v, jobs)
        }
        11   -> {
            val context = v as InputTarget
            // Builds a session over v that wraps the jobs host in a QuerySnapshotContinuation of
            // kind 16.
            TextInputSession(context, QuerySnapshotContinuation(jobs as TextInputHost, 16))
        }
        12   -> {
            val observerNode = v as TextInputSession
            val key = jobs
            // Under the session lock it is marked disposed, and each request whose get() is
            // non-null has its pending value b passed to a and cleared; null entries are skipped
            // and the list is emptied.
            synchronized(observerNode.lock) {
                observerNode.disposed = true
                val list = observerNode.requests
                val content = list.content
                val size = list.size
                for (i in 0 until size) {
                    val request = (content[i] as j2_2).get() as androidx.compose.ui.text.input.q_2?
                    if (request != null) {
                        val pending = request.b
                        if (pending != null) {
                            request.a(pending)
                            request.b = null
                        }
                    }
                }

                observerNode.requests.clear()
                kotlin.Unit
            }

            // The input service is reset only after the lock is released.
            val inputService = (key as TextInputHost).inputService
            inputService.b.set(null)
            inputService.a.d()
            kotlin.Unit
        }
        13   -> {
            v as FrameDispatcher
            // The callback is removed from frameCallbacks while v.lock is held.
            synchronized(v.lock) {
                val anyCurrencyChangedTrigger = jobs as PendingFrameCallback
                v.frameCallbacks.remove(anyCurrencyChangedTrigger)
            }
            kotlin.Unit
        }
        14   -> {
            val fx = v as FrameClock
            val list = fx.choreographer
            val choreographer = jobs as PendingFrameCallback
            // Unlike branch 13, the callback is removed straight from the choreographer.
            list.removeFrameCallback(choreographer)
            kotlin.Unit
        }
        15   -> {
            var trackedView = p1 as View
            val view = v as View
            val llContainer = trackedView.nextFocusForwardId
            // Searches for the view matching p1's nextFocusForwardId, starting below p1 and
            // widening to each parent in turn.
            val matcher = ViewPredicate(llContainer, 1)
            var found: View? = null
            var target: View? = null

            while (true) {
                val view2 = ViewLookup.findView(trackedView, matcher, found)
                // Nothing found below this view and it is not the root: search again
                // from its parent, skipping the subtree already searched
                if (view2 == null && trackedView !== view) {
                    val parent = trackedView.parent

                    if (parent is View) {
                        // The searched child is passed as found so the parent search can skip the
                        // subtree already covered.
                        found = trackedView
                        trackedView = parent
                        continue
                    }
                } else {
                    target = view2
                }
                break
            }
            // True only when the found view is jobs by identity; when nothing is found the result
            // is true only if jobs is null.
            target === jobs as View?
        }
        16   -> {
            val lifecycleOwner = p1 as ViewTreeOwners
            val any = jobs as Function2<Any?, Any?, Any?>
            val synthesizedClassNamePrefix = v as LifecycleComposition
            // Disposed compositions ignore the call; otherwise the content is stored every time.
            if (!synthesizedClassNamePrefix.disposed) {
                val lifecycle = lifecycleOwner.owner.lifecycle
                synthesizedClassNamePrefix.content = any
                // The first call records the lifecycle and registers the composition with it;
                // later calls set content only when lifecycle.b().a(Lifecycle.State.CREATED) is
                // true.
                if (synthesizedClassNamePrefix.lifecycle == null) {
                    synthesizedClassNamePrefix.lifecycle = lifecycle
                    lifecycle.a(synthesizedClassNamePrefix)
                } else if (lifecycle.b().a(Lifecycle.State.CREATED)) {
                    synthesizedClassNamePrefix.original.setContent(
                        ComposableLambdaHolder(
                            1330788943,
                            CompositionContent(synthesizedClassNamePrefix, any, 1),
                            true
                        )
                    )
                }
            }
            kotlin.Unit
        }
        17   -> {
            val l1 = p1 as d1
            val placeable = v as Placeable
            val rectAnimation = jobs as ZIndexNode
            // Places at the origin with the node's zIndex.
            l1.f(placeable, 0, 0, rectAnimation.zIndex)
            kotlin.Unit
        }
        else -> {
            val placementScope = p1 as d1
            val placeable = v as Placeable
            val ba = jobs as AnimatedOffsetNode
            // Places at the origin using the offset animation's current value.
            placementScope.f(placeable, 0, 0, ba.offsetAnimatable.currentValue())
            kotlin.Unit
        }
    }
}
