package app.base

/** Marks a BaseAudioFragment that covers the whole screen, so it gets no bottom padding for the navigation bar. */
interface FullScreenFragment
