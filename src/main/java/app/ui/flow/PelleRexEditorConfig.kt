/*
 * Carries the editor's launch arguments; sleepSessionId 0 marks a new session.
 */
package app.ui.flow

internal data class PelleRexEditorConfig(
    val pelleRexId: Long,
    val sleepSessionId: Long,
    val listButtonVisible: Boolean,
    val origin: String
) {
    val isNewSession = sleepSessionId == 0L
}
