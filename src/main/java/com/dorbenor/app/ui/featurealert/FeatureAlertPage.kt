package com.dorbenor.app.ui.featurealert

import com.dorbenor.app.R

/**
 * The features that the feature alert can present; passed to the alert under the key "PAGE". Each page
 * names its picture, title, bullet lines and button labels (a null primary label reads "Done"; a null
 * secondary label shows no second button), whether a badge sits above the title and whether "Maybe later"
 * is offered.
 */
enum class FeatureAlertPage(
    val imageRes: Int,
    val titleRes: Int,
    val bulletsRes: List<Int>,
    val primaryButtonTextRes: Int?,
    val secondaryButtonTextRes: Int? = null,
    val showBadge: Boolean = true,
    val showMaybeLater: Boolean = false,
) {
    GENTLE_AWAKENING(R.drawable.alert_gentle_awakening, R.string.alert_gentle_awakening_title, listOf(R.string.alert_gentle_awakening_text), R.string.alert_gentle_awakening_button),
    CUSTOM_SOUNDSCAPES(R.drawable.alert_custom_soundscapes, R.string.alert_custom_soundscapes_title, listOf(R.string.alert_custom_soundscapes_text), R.string.alert_custom_soundscapes_button),
    CUSTOM_SOUNDS(R.drawable.alert_custom_sounds, R.string.alert_custom_sounds_title, listOf(R.string.alert_custom_sounds_text), R.string.alert_custom_sounds_button),
    DREAM_JOURNAL(R.drawable.alert_dream_journal, R.string.alert_dream_journal_title, listOf(R.string.alert_dream_journal_text), R.string.alert_dream_journal_button),
    SLEEP_MEDITATIONS(R.drawable.alert_sleep_meditations, R.string.alert_sleep_meditations_title, listOf(R.string.alert_sleep_meditations_text), R.string.alert_sleep_meditations_button),
    SOUND_RECORDINGS_BETA(R.drawable.alert_sound_recordings_beta, R.string.alert_sound_recordings_beta_title, listOf(R.string.alert_sound_recordings_beta_text), R.string.alert_sound_recordings_beta_button),
    COMMUNITY_CONTENT(R.drawable.alert_community_content, R.string.alert_community_content_title, listOf(R.string.alert_community_content_text), null, showBadge = false),
    SURVEY(R.drawable.alert_survey, R.string.alert_survey_title, listOf(R.string.alert_survey_text), R.string.alert_survey_button, showBadge = false, showMaybeLater = true);

    /** Named by the manual tests screen (ManualTestsController.mapToDebugView). */
    companion object
}
