/*
 * Copies state with both flags replaced, keeping its period.
 */
package app.log.ui

suspend fun trendsFlagsLambda(
    state: Trends,
    appPremium: Boolean,
    newHasSessions: Boolean
) = state.copy(hasSessions = newHasSessions, appPremium = appPremium)
