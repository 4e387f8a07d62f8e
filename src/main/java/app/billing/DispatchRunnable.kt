/*
 * Runs a deferred action picked by `kind`. Only kind 5 has a branch: it switches on preview mode
 * for a PreviewView and then prepares it. Any other kind throws IllegalArgumentException when run.
 */
package app.billing

import android.app.Application
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.alarm4.AuthStateHolder
import app.alarm4.AuthStatus
import app.mandala2.PreviewView
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.tasks.Task
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.h_2
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * For kind 5, `argument` must be a PreviewView or `run` throws ClassCastException.
 */
class DispatchRunnable(val kind: Int, var target: Any?, val argument: Any?) : Runnable {

    /**
     * Lets callers pass `argument` before `target`; both end up in the same fields the primary
     * constructor sets.
     */
    constructor(kind: Int, argument: Any?, target: Any?, swapped: Boolean) : this(kind, target, argument)

    override fun run() {
        when (this.kind) {
            5 -> {
                val preview = this.argument as PreviewView
                // The flag is set before `prepare` so that `prepare` already sees preview mode.
                preview.preview = true
                preview.prepare()
            }
            else -> throw IllegalArgumentException("No branch for kind $kind")
        }
    }
}
