package sleepanalysis

/**
 * The classifier's input window: the last [rows] mel frames of [bands] values each. [ring] holds them
 * as they arrive, [row] is the next row to write, and [ordered] receives them unrolled in time order,
 * [size] values (96 x 64 = 6144 for the sound model).
 */
class MelBuffer(val rows: Int = 96, val bands: Int = 64) {
    val size = rows * bands
    val ring = FloatArray(size)
    val ordered = FloatArray(size)
    var row = 0
}
