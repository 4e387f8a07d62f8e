package app.session

/** The phase of a night's session as the night screen follows it; it starts at [initial]. */
enum class SessionPhase {
    initial,
}
