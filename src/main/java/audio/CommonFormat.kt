package audio

/**
 * Sample formats of an audio format description; the app uses 32-bit float only.
 */
enum class CommonFormat {
    DEFAULT,
}
