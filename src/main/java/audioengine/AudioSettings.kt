package audioengine

/**
 * The audio settings AudioSleepProcessor keeps (field audioSettings); no member is read anywhere.
 */
class AudioSettings

/** The presets of [AudioSettings]; AudioSleepProcessor takes [standard]. */
object AudioSettingsPresets {
    val standard = AudioSettings()
}
