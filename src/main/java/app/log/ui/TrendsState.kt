/*
 * A value-equal trends snapshot: the period plus the session and premium flags.
 */
package app.log.ui

import com.dorbenor.app.ui.log.LogPeriod

data class Trends(
    val period: LogPeriod,
    val hasSessions: Boolean,
    val appPremium: Boolean
)
