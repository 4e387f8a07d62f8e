package app.dsp

/** The kind of filter an [EnvelopeFilter] applies around the tone. */
enum class FilterType {
    BAND_PASS,
}
