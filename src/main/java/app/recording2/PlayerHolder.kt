/*
 * Builds one ExoPlayer from the given context on construction and exposes it.
 */
package app.recording2

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

class PlayerHolder(context: Context) {
    @JvmField val player = ExoPlayer.Builder(context).build()
}
