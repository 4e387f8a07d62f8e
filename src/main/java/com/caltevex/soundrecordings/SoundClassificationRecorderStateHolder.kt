package com.caltevex.soundrecordings

/**
 * The sound recorder's states: [State.inactive] waits for a detection, [State.listening] has
 * heard one and runs from its start, [State.recording] holds a finished recording to be saved.
 */
class SoundClassificationRecorderStateHolder {
    enum class State {
        inactive,
        listening,
        recording,
    }
}
