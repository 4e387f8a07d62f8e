package app.sleep.chartrender

/** A holder of the caches of the statistics queries, as SessionStatsRepository is. */
interface StatsCacheProvider
