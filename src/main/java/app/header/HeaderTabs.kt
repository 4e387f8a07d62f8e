package app.header

import app.logheader.LogHeaderEntryYear
import app.logheader.LogHeaderSection

/** A year tab of the log header. */
typealias HeaderTab = LogHeaderEntryYear

/** The header's tabs of one [type] (0 months, 1 weeks, else years). */
fun HeaderTabs(type: Int, tabs: List<Any>) = LogHeaderSection(type, ArrayList(tabs))
