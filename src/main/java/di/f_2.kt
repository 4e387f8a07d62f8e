package di

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/*
 * ui-graphics' PathBuilder under the short name that the tree's hand-written bodies use (Kotlin
 * callers: `import di.*`): o moves, m draws a line, h closes the path, a is the nodes built.
 * Hands on to the library.
 */

typealias f_2 = PathBuilder

/** A new PathBuilder (the argument is the compiled default mask). */
fun f_2(mask: Int): PathBuilder = PathBuilder()

fun PathBuilder.o(x: Float, y: Float): PathBuilder = moveTo(x, y)

fun PathBuilder.m(x: Float, y: Float): PathBuilder = lineTo(x, y)

fun PathBuilder.h(): PathBuilder = close()

val PathBuilder.a: List<PathNode>
    get() = nodes
