package androidx.compose.foundation.layout

/** foundation-layout's BoxWithConstraintsScope under the short name that the compiled bodies use. */
typealias c_2 = BoxWithConstraintsScope

/** maxWidth, in dp */
fun BoxWithConstraintsScope.c(): Float = maxWidth.value
