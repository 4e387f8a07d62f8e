package app.base

/** A screen that names itself by its log tag; BaseAudioFragment reports that tag as the screen name. */
interface LogTagProvider {
    val logTag: String
}
