package app.config

/**
 * The build type's flags, which an Android Gradle build generates as BuildConfig. This build makes
 * the release type, so DEBUG is false.
 */
object BuildConfigFlags {
    const val DEBUG: Boolean = false
}
