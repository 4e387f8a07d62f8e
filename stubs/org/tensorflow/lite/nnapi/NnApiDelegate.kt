package org.tensorflow.lite.nnapi

/** Stand-in for TensorFlow Lite's NNAPI delegate (an Android device's accelerator): its options. */
class NnApiDelegate {
    class Options
}
