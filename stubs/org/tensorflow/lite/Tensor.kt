package org.tensorflow.lite

/** Stand-in for TensorFlow Lite's tensor (see Interpreter): its shape. */
class Tensor(private val shape: IntArray) {
    fun shape(): IntArray = shape.clone()
}
