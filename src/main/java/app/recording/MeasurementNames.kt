package app.recording

/*
 * The names under which the recording code reads a [Measurement]: one measurement of a
 * sound class in a clip (the YAMNet class, its length, average and highest confidence, volume).
 */

val Measurement.yamNetIndex: Int get() = index
val Measurement.lengthSeconds: Double get() = weight
val Measurement.averageLevel: Float get() = gain
val Measurement.maxLevel: Float get() = offset
val Measurement.averageVolume: Float get() = factor

/*
 * The names under which the sound classifier reads a [SpectroValues]: one classified sound frame
 * (its date, the best class, that class's confidence and the frame's contrast level).
 */

val SpectroValues.timestamp: Long get() = date
val SpectroValues.classIndex: Int get() = maxIndex
val SpectroValues.score: Float get() = maxConf
val SpectroValues.level: Float get() = volume
