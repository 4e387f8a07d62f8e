package app.section

/** Events of the follow-us sheet. */
enum class FollowUsEvent {
    Dismiss,
}
