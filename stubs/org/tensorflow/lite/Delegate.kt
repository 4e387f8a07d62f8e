package org.tensorflow.lite

/** Stand-in for TensorFlow Lite's hardware delegate: the handle of its native part. */
interface Delegate {
    fun getNativeHandle(): Long
}
