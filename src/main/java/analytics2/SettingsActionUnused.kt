// Branch of SettingsAction for kind 1, which no file creates: sheet semantics actions that copy a library's
// internals (o0/y2 names); kept out of the build (not-built.txt). Moved verbatim from SettingsAction.kt.
package analytics2

import `is`.d0_2
import o0.a0_2
import y2.b0_2

class SettingsActionUnused(
    private val kind: Int,
    private val context: Any?,
    private val properties: Any?,
    private val flag: Boolean,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val state = context as a0_2
                val scope = properties as d0_2
                val receiver = p1 as b0_2
                // Registers the semantics actions that act on the state within the scope
                if (flag) {
                    val handler = o0.n_2(state, scope, 0)
                    val key = y2.j_2.x
                    val action = y2.a_2(null, handler)
                    val configuration = receiver as y2.k
                    configuration.d(key, action)
                    val secondHandler = o0.n_2(state, scope, 1)
                    configuration.d(y2.j_2.z, y2.a_2(null, secondHandler))
                } else {
                    val handler = o0.n_2(state, scope, 2)
                    val key = y2.j_2.y
                    val action = y2.a_2(null, handler)
                    val configuration = receiver as y2.k
                    configuration.d(key, action)
                    val secondHandler = o0.n_2(state, scope, 3)
                    configuration.d(y2.j_2.A, y2.a_2(null, secondHandler))
                }
            }

        }
        return Unit
    }
}
