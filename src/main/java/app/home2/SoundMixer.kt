package app.home2

/**
 * The helper that MainActivity keeps for the start-sleep sheets and hands to StartSleepSessionAction
 * (a Koin factory too); nothing calls a member of it.
 */
class SoundMixer
