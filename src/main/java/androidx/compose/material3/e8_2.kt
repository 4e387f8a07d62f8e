package androidx.compose.material3

/** Material's SliderColors under the short name that the compiled bodies use. */
typealias e8_2 = SliderColors
