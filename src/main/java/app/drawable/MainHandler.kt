package app.drawable

import android.os.Handler
import android.os.Looper

/** The main thread's handler, on which drawables schedule their frames. */
internal val MAIN_HANDLER: Handler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
