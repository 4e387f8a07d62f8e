package app.concurrency

import app.threading.ThreadChecker
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers that the app's work runs on. The sleep-stage processing that the default and background
 * dispatchers carry (PriraLorProcessor) checks that it runs on the audio engine's own single thread, the DspThread
 * that ThreadChecker expects, so all three are that thread.
 */
object AppDispatchers {
    val default: CoroutineDispatcher get() = ThreadChecker.singleThreadDispatcher

    val background: CoroutineDispatcher get() = ThreadChecker.singleThreadDispatcher

    val audio: CoroutineDispatcher get() = ThreadChecker.singleThreadDispatcher
}
