package app.screens

/**
 * A tone choice made during the hearing check and not yet applied: one answer about a test tone
 * ([ToneAnswer]) or the tone finally chosen ([FinalSelection]).
 */
sealed class PendingToneChange
