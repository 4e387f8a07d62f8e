package app.stats.model

/** The lifetime figures as text: sessions recorded, nights tracked and sessions rated good. */
data class SessionStatsAggregate(
    val sessions: String,
    val nights: String,
    val goodNights: String,
)
