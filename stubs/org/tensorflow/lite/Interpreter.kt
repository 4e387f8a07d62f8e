package org.tensorflow.lite

import java.nio.ByteBuffer

/** Stand-in for TensorFlow Lite's interpreter (its native engine runs only on Android): every run scores zero. */
class Interpreter(model: ByteBuffer) {

    /** The sound model's (yamnet_caltevex.tflite) one output: the scores of its 521 classes. */
    fun getOutputTensor(index: Int): Tensor = Tensor(intArrayOf(1, 521))

    fun runForMultipleInputsOutputs(inputs: Array<Any>, outputs: Map<Int, Any>) {
        for (output in outputs.values) {
            val buffer = output as ByteBuffer
            buffer.rewind()
            while (buffer.hasRemaining()) {
                buffer.put(0)
            }
        }
    }
}
