package interests

import app.recording.Measurement
import app.recording.lengthSeconds

/** The interest heard longest in a recording (the first of equals); the list must not be empty. */
fun topInterest(interests: List<Measurement>): Measurement = interests.maxBy { it.lengthSeconds }

/** The model class that an interest stands for: the key of its classification settings. */
val Measurement.label: Int get() = index
