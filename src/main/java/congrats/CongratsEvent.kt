package congrats

/** Events of the free sounds congratulations sheet. */
enum class CongratsEvent {
    Dismiss,
}
