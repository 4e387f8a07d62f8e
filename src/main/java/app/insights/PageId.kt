package app.insights

/** The id argument of the insights article screen. */
data class PageId(val id: String)
