package com.dorbenor.app.ui.sounds

/** What the user did on a sound row (SoundsComposables.SoundRow). */
enum class SoundRowAction {
    Click,
    LongClick,
    Play,
    More
}
