/*
 * Runs one of three background jobs chosen by `kind`, each taking its five inputs from positional
 * fields cast to the types it expects. Kind 0 fetches a JSON document over HTTP, stores the value
 * found under a key into a shared reference, and then signals a condition under a lock. Kind 1
 * blocks until a task yields a CredentialUser and hands it, together with a context and two other
 * objects, to `client`. Every other kind measures text inside a new mutable snapshot, applies that
 * snapshot and disposes it, all within a trace section.
 */
package app.text

import android.content.Context
import android.os.Trace
import androidx.compose.ui.text.r_2
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import app.credentials.CredentialUser
import app.font.FontLoader
import app.paragraph.TypefaceLoader
import app.snapshot.MutableStateSnapshot
import app.snapshot.SnapshotRegistry
import app.snapshot.StateSnapshot
import app.stats.FloatArrayStats
import app.unit.ScreenDensity
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.core.m_2
import com.google.firebase.firestore.core.v_2
import com.google.firebase.firestore.remote.p_2
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutionException
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * What each field means depends on `kind`; a field of the wrong type makes `run` throw
 * ClassCastException.
 */
class BackgroundTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                val url = this.first as URL
                // `result.element` is this branch's only output. It keeps its old value if any
                // step below throws.
                val result = this.second as Ref.ObjectRef<String?>
                val kid = this.third as String
                val lock: Lock = this.fourth as ReentrantLock
                val condition = this.fifth as Condition
                val connection = url.openConnection() as HttpURLConnection
                try {
                    val inputStream = connection.inputStream
                    val reader = InputStreamReader(inputStream, Charsets.UTF_8)
                    val response = FloatArrayStats.readText(BufferedReader(reader, 8192))
                    connection.inputStream.close()
                    // A missing key does not throw here, but malformed JSON does, and the
                    // exception goes to the catch below.
                    result.element = JSONObject(response).optString(kid)
                } catch (e: Exception) {
                    // Any failure is absorbed here, so the finally block still disconnects and
                    // signals.
                    e.message
                } finally {
                    connection.disconnect()
                    // Wake the thread waiting for the key, whether or not it was found.
                    lock.withLock {
                        // `signal` must be called with the lock held, which `withLock` ensures. It
                        // wakes one waiting thread.
                        condition.signal()
                    }
                }
            }
            1 -> {
                val client = this.first as m_2
                val source = this.second as TaskCompletionSource<Any?>
                val context = this.third as Context
                val settings = this.fourth as v_2
                val remote = this.fifth as p_2
                try {
                    // `Tasks.await` blocks this thread until the source task completes; the result
                    // must be a CredentialUser or the cast throws.
                    client.a(context, Tasks.await(source.task) as CredentialUser, settings, remote)
                } catch (e: InterruptedException) {
                    // Both interruption and a failed task escape `run` wrapped in
                    // RuntimeException.
                    throw RuntimeException(e)
                } catch (e: ExecutionException) {
                    throw RuntimeException(e)
                }
            }
            else -> {
                val style = this.first as TextStyle
                val direction = this.second as LayoutDirection
                val text = this.third as String
                val density = this.fourth as ScreenDensity
                val fontLoader = this.fifth as FontLoader
                // Paired with `endSection` in the outer finally, so the section closes even when
                // measuring fails.
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    val current: StateSnapshot = SnapshotRegistry.currentSnapshot()
                    // Only a mutable current snapshot can produce a child; otherwise the branch
                    // throws before measuring anything.
                    val m = (current as? MutableStateSnapshot)?.takeMutableSnapshot(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    try {
                        // `enter` makes `m` current on this thread and returns the snapshot that
                        // `leave` restores afterwards.
                        val previous = m.enter()
                        try {
                            val locale = r_2.i(style, direction)
                            val m0 = TypefaceLoader(text, locale, emptyList(), emptyList(), fontLoader, density)
                            m0.measure()
                        } finally {
                            StateSnapshot.leave(previous)
                        }
                    } catch (e: Throwable) {
                        // A failure while entered disposes the snapshot without applying it, then
                        // rethrows.
                        m.dispose()
                        throw e
                    }
                    try {
                        m.apply().check()
                    } finally {
                        // `dispose` runs after `apply` even when `check` throws.
                        m.dispose()
                    }
                } finally {
                    Trace.endSection()
                }
            }
        }
    }
}
