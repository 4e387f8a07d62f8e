// Branches of ValueMapper for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from ValueMapper.kt.
package app.sleep.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.util.Range
import android.widget.FrameLayout
import ui.scroll.AnimatedContentScope
import animation.ContentTransform
import animation.Transitions
import audio.AudioViewModel
import com.dorbenor.app.ui.onboarding.OnboardingPage
import graphics.GraphicsLayerScope
import lambdas.OffsetMapper
import deferred.AnimationSpecs
import sessions.AudioSession
import snapshots.Snapshots
import state.StateStore
import toolkit.Toolkit
import unit.IntOffset
import unit.IntSize

/**
 * Each instance maps one argument through the branch its kind selects, casting it to the type that
 * branch needs, so an argument of the wrong type throws ClassCastException. Kinds 1, 2 and any
 * above 28 fall to the else branch and read StateStore.state().
 */
class ValueMapperUnused(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> Unit
            3 -> {
                val context = it as Context
                // Lists the activities that accept plain text through the PROCESS_TEXT action;
                // flags 0 adds no extra match filter.
                val list = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0
                )
                // Sized for the case where every entry is kept.
                val result = ArrayList<ResolveInfo>(list.size)
                for (index in 0 until list.size) {
                    val info = list[index]
                    // Foreign activities must be exported and startable with the permissions held
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo = info.activityInfo
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        // checkSelfPermission returns 0 only when the permission is granted. For
                        // example, a foreign exported activity that requires a permission this app
                        // lacks is dropped, while this app's own activities are kept whatever
                        // their flags.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue
                        }
                    }
                    result.add(info)
                }
                result
            }
            4 -> {
                // Every write observer is called with the argument while Snapshots.lock is held,
                // so other code that takes the same lock cannot run mid-loop; the branch then
                // returns Unit.
                synchronized(Snapshots.lock) {
                    val observers = Snapshots.writeObservers
                    for (index in 0 until observers.size) {
                        (observers[index] as (Any?) -> Any?).invoke(it)
                    }
                }
                Unit
            }
            5 -> Unit
            6 -> {
                (it as GraphicsLayerScope).applyAlpha(0.99f)
                Unit
            }
            7 -> {
                val scope = it as AnimatedContentScope
                // Passes 500 and whether the initial page's order is below the target page's;
                // going from order 1 to order 3 gives true.
                com.google.common.reflect.a_2Screens.E(
                    500,
                    (scope.initialValue() as OnboardingPage).order < (scope.targetValue() as OnboardingPage).order
                )
            }
            8 -> (it as StateStore).snapshot()
            9 -> {
                // Enter pairs a slide-in with a fade-in and exit pairs a slide-out with a
                // fade-out, each animation built with its own tween(300, 0, null, 6) spec.
                val slideInSpec = AnimationSpecs.tween(300, 0, null, 6)
                val enter = Transitions.slideIn(OffsetMapper(17), slideInSpec)
                    .plus(Transitions.fadeIn(AnimationSpecs.tween(300, 0, null, 6), 2))
                val slideOutSpec = AnimationSpecs.tween(300, 0, null, 6)
                val exit = Transitions.slideOut(OffsetMapper(18), slideOutSpec)
                    .plus(Transitions.fadeOut(AnimationSpecs.tween(300, 0, null, 6), 2))
                ContentTransform(enter, exit, null, 12)
            }
            10 -> FrameLayout(it as Context)
            11 -> (it as AudioSession).breathing().exhaleSeconds.toDouble()
            // Truncates toward zero to a whole percent: 0.375 becomes 37.5, then 37, then "37%".
            12 -> "${((it as Double) * 100).toInt()}%"
            13 -> (it as AudioSession).quietBreathingPercentage()
            14 -> {
                val session = it as AudioSession
                val start = session.quietStartPct()
                val end = session.loudStartPct()
                // android.util.Range rejects a lower bound above the upper one, so quietStartPct
                // must not exceed loudStartPct.
                Range(start, end)
            }
            15 -> (it as AudioSession).quality()
            16 -> {
                val session = it as AudioSession
                val start = session.loudStartTime()
                val end = session.quietStartTime()
                // Here the loud start time is the lower bound, so it must not come after the quiet
                // start time.
                Range(start, end)
            }
            17 -> (it as AudioSession).breathing().exhaleSeconds.toDouble()
            18 -> (it as AudioSession).inhaleExhaleRatio()
            19 -> (it as AudioSession).loudness()
            20 -> {
                val session = it as AudioSession
                val loudStart: Long = session.loudStartTime()
                // The length of the span from the session start to the loud start, as a Double;
                // kind 21 measures up to the quiet start instead.
                Toolkit.durationBetween(session.startTime(), loudStart).length().toDouble()
            }
            21 -> {
                val session = it as AudioSession
                val quietStart: Long = session.quietStartTime()
                Toolkit.durationBetween(session.startTime(), quietStart).length().toDouble()
            }
            // A constant, whatever the argument.
            22 -> 0.0
            23 -> (it as AudioSession).quietStartTime()
            24 -> (it as AudioSession).loudStartPct()
            25 -> (it as AudioSession).loudStartTime()
            26 -> (it as AudioSession).quietStartPct()
            // Kinds 27 and 28 read the same flag, just as kinds 11 and 17 read the same exhale
            // seconds.
            27 -> (it as AudioViewModel).canAdjustBaseline
            28 -> (it as AudioViewModel).canAdjustBaseline
            else -> (it as StateStore).state()
        }
    }
}
