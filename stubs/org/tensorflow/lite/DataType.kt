package org.tensorflow.lite

/** Stand-in for TensorFlow Lite's tensor data types, in the order that app.util2.SharedHelpers reads. */
enum class DataType { FLOAT32, INT32, UINT8, INT64, STRING, BOOL, INT16, INT8 }
