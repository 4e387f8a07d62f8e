/*
 * Holds a capacity, a position i and two float arrays with nerve two thirds the length of
 * rhythmic: 6144 and 4096 by default, while the other constructor throws IllegalArgumentException
 * when the sizes break that ratio.
 */
package app.breath

import com.google.common.base.Preconditions

class SignalBuffer {
    val capacity: Int
    var i: Int = 0
    val rhythmic: FloatArray
    val nerve: FloatArray

    constructor() {
        capacity = 6144
        rhythmic = FloatArray(6144)
        nerve = FloatArray(6144 * 2 / 3)
    }

    constructor(capacity: Int, i: Int, rhythmic: FloatArray, nerve: FloatArray) {
        this.capacity = capacity
        // nerve holds two thirds as many values as rhythmic... scaled: rhythmic * 2 == nerve * 3
        Preconditions.checkArgument(rhythmic.size * 2L == nerve.size * 3L)
        this.rhythmic = rhythmic
        this.nerve = nerve
        this.i = i
    }
}
