/*
 * Builds a new Handler on the main looper each time it is called.
 */
package app.drawable

import android.os.Handler
import android.os.Looper

internal object MainHandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
