/*
 * Immutable record of a saved recording's file name, date and measurements.
 */
package app.recording


data class SoundRecording(val filename: String, val date: Long, val classificationInterests: ArrayList<Measurement>)
