package debugtools

import androidx.compose.runtime.staticCompositionLocalOf

/** The debug controls' crash button: [crash] throws, so that crash reporting can be tried. */
class CrashTrigger {
    fun crash(): Nothing = throw IllegalStateException("Test Crash")
}

val LocalCrashTrigger = staticCompositionLocalOf { CrashTrigger() }
