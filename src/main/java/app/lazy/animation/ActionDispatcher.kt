/*
 * Launches one of two coroutine tasks chosen by caseId, using the first stored argument as the
 * scope and the second as the target. Case 11 hands TaskLaunch.launch a TrackedItemTask built from
 * a TrackedItem; case 24 hands it a MultiActionLambda built from a NightScreenActivity.
 */
package app.lazy.animation

import androidx.lifecycle.LifecycleCoroutineScope as w_2
import com.dorbenor.app.ui.night.NightScreenActivity
import app.concurrency.CoroutineLauncher as TaskLaunch
import app.coroutines3.MultiActionLambda
import kotlinx.coroutines.CoroutineScope as TaskScope
import org.koin.core.scope.Scope as TrackedItem
import tasks.TrackedItemTask

class ActionDispatcher(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val arg2 = second
        val arg1 = first
        // Each case's casts throw ClassCastException unless first and second have the types that
        // case expects, and an unknown caseId throws IllegalArgumentException.
        when (caseId) {
            11 -> {
                val scope = arg1 as TaskScope
                val item = arg2 as TrackedItem
                TaskLaunch.launch(scope, null, TrackedItemTask(item, null, 20), 3)
                return Unit
            }
            24 -> {
                val scope = arg1 as w_2
                val activity = arg2 as NightScreenActivity
                TaskLaunch.launch(scope, null, MultiActionLambda(activity, 14), 3)
                return Unit
            }
            else -> throw IllegalArgumentException("ActionDispatcher kind $caseId")
        }
    }
}
