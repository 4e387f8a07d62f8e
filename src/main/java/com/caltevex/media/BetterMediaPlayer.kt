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
        Ended;

        // Preparing, or playing at any level; Ready, Paused, Stopped and Ended are not.
        fun isActive(): Boolean =
            this == Preparing || this == Playing || this == PlayingFadeIn || this == PlayingFadeOut
    }
}
