/*
 * Bundles an Android Context with the app's settings source so the two travel together.
 */
package app.context

import android.content.Context
import app.settings.SleepSoundSource

class AppContextHolder(
    val context: Context,
    val appSettings: SleepSoundSource,
)
