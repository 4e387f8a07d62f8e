package app.configdata

/**
 * Stand-in for Firebase Remote Config's settings defaults (firebase-config is served by no registry
 * here).
 */
object ConfigDefaults {
    /** Twelve hours, in seconds, between fetches unless the settings say otherwise. */
    @JvmStatic
    val defaultFetchInterval: Long = 12 * 60 * 60L
}
