package com.dorbenor.ui.widget

/** How a video fills its player: Zoom fills the whole area, cropping what lies beyond it. */
enum class VideoPlayerScale {
    Zoom,
}
