package app.concurrency

import app.threading.ThreadChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers that the app's work runs on: CPU-bound processing, background loading, and the
 * audio engine's own single thread (the DspThread that ThreadChecker expects).
 */
object AppDispatchers {
    val default: CoroutineDispatcher get() = Dispatchers.Default

    val background: CoroutineDispatcher get() = Dispatchers.IO

    val audio: CoroutineDispatcher get() = ThreadChecker.singleThreadDispatcher
}
