package app.database

/**
 * The name under which the chart and session code use [Inactive], a row of the Inactive table.
 */
typealias InactivePeriod = Inactive
