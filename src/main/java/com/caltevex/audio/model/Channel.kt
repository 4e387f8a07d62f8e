package com.caltevex.audio.model

/** The output channel that a tone plays on. */
enum class Channel {
    Left,
    Right,
    Both,
}
