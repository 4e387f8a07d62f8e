package y1

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Compose UI's CacheDrawScope under the short name that the compiled bodies use. */
typealias d_2 = CacheDrawScope

/** onDrawBehind(block) */
@Suppress("UNCHECKED_CAST")
fun CacheDrawScope.b(block: Function1<*, *>): DrawResult = onDrawBehind(block as DrawScope.() -> Unit)
