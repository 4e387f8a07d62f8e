package androidx.compose.foundation.layout

/** maxWidth, in dp */
fun BoxWithConstraintsScope.c(): Float = maxWidth.value
