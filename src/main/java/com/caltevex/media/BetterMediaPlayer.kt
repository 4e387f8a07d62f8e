package com.caltevex.media

/**
 * The media player's states as the players of app.audio2 track them.
 */
object BetterMediaPlayer {
    enum class State {
        Stopped,
        Preparing,
        Ready,
        Playing,
        PlayingFadeIn,
        PlayingFadeOut,
        Paused,
        Ended,
    }
}
