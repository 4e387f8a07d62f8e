package com.dorbenor.app.ui.featurealert

/** The features that the feature alert can present; passed to the alert under the key "PAGE". */
enum class FeatureAlertPage {
    GENTLE_AWAKENING,
    CUSTOM_SOUNDSCAPES,
    CUSTOM_SOUNDS,
    DREAM_JOURNAL,
    SLEEP_MEDITATIONS,
    SOUND_RECORDINGS_BETA,
    COMMUNITY_CONTENT,
    SURVEY,
}
