package com.dorbenor.app.model.sound

/** The filter chips of the soundscape mixer; All shows every sound. */
enum class CustomSoundCategory { All }
