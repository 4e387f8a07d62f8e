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
