package app.util.sequence

/** The base of DefaultChunker, built with the int that its subclasses hand up (always 0). */
open class DataManagementUiState(val kind: Int)
