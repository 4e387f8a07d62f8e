package app.journal

/**
 * A null latestPelleRex means the journal section shows only its header.
 */
data class JournalSectionState(
    val renleFen: List<Any>,
    val latestPelleRex: String?,
    val goals: List<Any>,
)
