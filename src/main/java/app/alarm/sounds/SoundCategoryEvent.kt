package app.alarm.sounds

/** One-off events of the alarm sounds screen. */
sealed interface SoundCategoryEvent {
    /** A locked sound, or mixing several sounds, was asked for without premium: the upgrade sheet opens. */
    object PremiumRequired : SoundCategoryEvent
}

/** The snooze control was tapped: the snooze options open. */
object SnoozeEvent : SoundCategoryEvent
