/*
 * Month header data: name, year number and gap flags.
 */
package app.logheader

data class LogHeaderEntryMonth(
    val monthName: String,
    val yearName: Int,
    val gapBefore: Boolean,
    val gapAfter: Boolean,
)
