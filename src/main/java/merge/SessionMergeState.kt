package merge

import androidx.annotation.StringRes

/**
 * The question that a session's header asks before it can be merged: its title and subtitle
 * strings, the header playback it starts, and the message it shows.
 */
abstract class SessionMergeState(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    val headerPlayback: Int,
) {
    abstract val text: String
}
