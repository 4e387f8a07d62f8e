/*
 * Works in two roles. As an OkHttp callback it resumes the continuation in c with the response or
 * the I/O error. As a function it turns the numeric value of a State into a packed IntOffset.
 */
package androidx.compose.material3.internal

import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset
import app.layout.LayoutHelperBase
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class z_2(
    val a: Int,
    val b: Any?,
    val c: Any?,
) : (Any?) -> Any?, Callback {

    override fun onResponse(call: Call, response: Response) {
        (c as CancellableContinuation<Response>).resumeWith(Result.success(response))
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure of a cancelled call is dropped, and only failures of live calls resume c with
        // the exception.
        if (!call.isCanceled()) {
            (c as CancellableContinuation<Response>).resumeWith(Result.failure(e))
        }
    }

    override fun invoke(o: Any?): Any? = when (a) {
        else -> {
            // Kind 10: the offset along the axis b as a packed IntOffset, boxed as the offset modifier reads it.
            val packed = (b as LayoutHelperBase).toLong(((c as State<*>).value as Number).toFloat())
            // The high 32 bits become x and the low 32 bits become y. For example,
            // 0x0000000500000003 gives IntOffset(5, 3).
            IntOffset((packed shr 32).toInt(), packed.toInt())
        }
    }
}
