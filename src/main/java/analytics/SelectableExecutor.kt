package analytics

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class SelectableExecutor(private val mode: Int) : Executor {
    companion object {
        /**
         * Mode 0: each command finishes on the caller's thread before execute returns.
         */
        val direct = SelectableExecutor(0)
    }

    // 0 runs on the calling thread, 1 on a new thread, anything else on the main looper.
    override fun execute(command: Runnable) {
        when (mode) {
            0 -> command.run()
            // One new thread per command, with no pooling.
            1 -> Thread(command).start()
            else -> Handler(Looper.getMainLooper()).post(command)
        }
    }
}
