/*
 * Lifecycle observer that launches a suspend block when event a arrives, cancels that job when
 * event d arrives, and resumes e on ON_DESTROY. b holds the current job between events so the
 * cancel branch can find it.
 */
package androidx.lifecycle

import androidx.compose.material3.b3_2
import coroutines.Launcher
import coroutines.Resumable
import coroutines.TaskHandle
import coroutines.TaskScope
import kotlin.jvm.internal.Ref
import lambdas.SuspendBlock
import sync.AsyncLock

class u0_2(
    @JvmField val a: `Lifecycle$Event`,
    @JvmField val b: Ref.ObjectRef<Any?>,
    @JvmField val c: TaskScope,
    @JvmField val d: `Lifecycle$Event`,
    @JvmField val e: Resumable,
    @JvmField val f: AsyncLock,
    function: Function2<*, *, *>,
) : z_2 {
    @JvmField val i: SuspendBlock = function as SuspendBlock

    override fun m(source: b0_2, event: `Lifecycle$Event`) {
        // Returns right after launching, so the cancel and destroy checks are not evaluated for
        // event a.
        if (event == a) {
            @Suppress("UNCHECKED_CAST")
            val block = b3_2(f, i as Function2<Any?, Any?, Any?>, null)
            // Stored in b so a later d event can cancel it.
            b.element = Launcher.launch(c, null, block, 3)
            return
        }
        if (event == d) {
            val job = b.element as TaskHandle?
            job?.cancel(null)
            // Cleared after cancelling so a second d event does nothing.
            b.element = null
        }
        if (event == `Lifecycle$Event`.ON_DESTROY) {
            // Resumes the waiting continuation once the source is destroyed.
            e.resumeWith(Result.success(Unit))
        }
    }
}
