package receivers

import android.os.Message

/** Takes a message handed on to it; app.scheduling.DeferredCall delivers one when it runs. */
fun interface Receiver {
    fun receive(message: Message)
}
