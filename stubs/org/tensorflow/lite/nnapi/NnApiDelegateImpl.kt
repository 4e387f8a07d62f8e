package org.tensorflow.lite.nnapi

import org.tensorflow.lite.Delegate

/** Stand-in for TensorFlow Lite's NNAPI delegate (an Android device's accelerator), which has no native part here. */
class NnApiDelegateImpl : Delegate, AutoCloseable {
    override fun getNativeHandle(): Long = 0L

    override fun close() {}
}
