@file:Suppress("NOTHING_TO_INLINE")
@file:OptIn(InternalComposeApi::class)

package i1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

/*
 * The Compose runtime's Composer under the short names that the tree's hand-written composable
 * bodies call (Kotlin callers: `import i1.*`). Each member hands on to the runtime.
 */

/** startRestartGroup */
inline fun Composer.Y(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup */
inline fun Composer.r(): ScopeUpdateScope? = endRestartGroup()

/** The block that reruns this scope; setting it hands it to updateScope. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Function2<*, *, *>?
    get() = null
    set(block) {
        if (block != null) updateScope(block as (Composer, Int) -> Unit)
    }

/** [d] under the name that the screens' bodies set. */
var ScopeUpdateScope.updateBlock: Function2<*, *, *>?
    get() = d
    set(block) {
        d = block
    }

/** startReplaceGroup */
inline fun Composer.W(key: Int) = startReplaceGroup(key)

/** startMovableGroup */
inline fun Composer.U(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)

/** Ends a group: endNode for a node (true), else endReplaceGroup. */
inline fun Composer.p(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

/** startReusableNode */
inline fun Composer.a0() = startReusableNode()

/** createNode */
fun <T> Composer.k(factory: () -> T) = createNode(factory)

/** useNode */
inline fun Composer.k0() = useNode()

/** inserting */
inline val Composer.S: Boolean get() = inserting

/** startDefaults */
inline fun Composer.S() = startDefaults()

/** endDefaults */
inline fun Composer.q() = endDefaults()

/** defaultsInvalid */
inline fun Composer.x(): Boolean = defaultsInvalid

/** skipping */
inline fun Composer.z(): Boolean = skipping

/** skipToGroupEnd */
inline fun Composer.Q() = skipToGroupEnd()

/** shouldExecute, flags first */
inline fun Composer.N(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** rememberedValue */
inline fun Composer.K(): Any? = rememberedValue()

/** updateRememberedValue */
inline fun Composer.h0(value: Any?) = updateRememberedValue(value)

/** changed(Any?) */
inline fun Composer.f(value: Any?): Boolean = changed(value)

/** changedInstance */
inline fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** changed(Boolean) */
inline fun Composer.g(value: Boolean): Boolean = changed(value)

/** changed(Int) */
inline fun Composer.d(value: Int): Boolean = changed(value)

/** changed(Float) */
inline fun Composer.c(value: Float): Boolean = changed(value)

/** changed(Float) for a Dp, which the compiled bodies pass as its float */
inline fun Composer.c(value: androidx.compose.ui.unit.Dp): Boolean = changed(value.value)

/** changed(Long) */
inline fun Composer.e(value: Long): Boolean = changed(value)

/** consume: the current value of [local] (its callers cast it) */
@Suppress("UNCHECKED_CAST")
inline fun Composer.j(local: CompositionLocal<*>): Any? = consume(local as CompositionLocal<Any?>)

/** currentCompositionLocalMap */
inline fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

/** compositeKeyHashCode */
inline val Composer.T: Long get() = compositeKeyHashCode

/*
 * The same members under the readable names that other bodies call (Kotlin callers: `import i1.*`).
 */

/** Ends a group: endNode for a node (true), else endReplaceGroup. */
inline fun Composer.end(isNode: Boolean) = p(isNode)

/** Ends a group (the second name). */
inline fun Composer.endGroup(isNode: Boolean) = p(isNode)

/** rememberedValue, the next slot. */
inline fun Composer.getNext(): Any? = rememberedValue()

/** currentCompositionLocalMap */
inline fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** currentCompositionLocalMap (the second name). */
inline fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** currentCompositionLocalMap (as its getter). */
inline fun Composer.getCurrentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** skipping */
inline fun Composer.isSkipping(): Boolean = skipping

/** skipping (as its getter). */
inline fun Composer.getSkipping(): Boolean = skipping

/** defaultsInvalid */
inline fun Composer.isDefaultsInvalid(): Boolean = defaultsInvalid

/** changed(Int) */
inline fun Composer.changedInt(value: Int): Boolean = changed(value)

/** changed(Boolean) */
inline fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

/** changed(Boolean) (the second name). */
inline fun Composer.changedFlag(value: Boolean): Boolean = changed(value)

/** changed(Float) */
inline fun Composer.changedFloat(value: Float): Boolean = changed(value)

/** shouldExecute with its flags first. */
inline fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** shouldExecute with its flags first (the second name). */
inline fun Composer.shouldRun(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** shouldExecute with its flags first (the third name). */
inline fun Composer.shouldRender(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** consume under the name that the definition lambdas call (their callers cast it). */
@Suppress("UNCHECKED_CAST")
inline fun Composer.consumeLocal(local: CompositionLocal<*>): Any? = consume(local as CompositionLocal<Any?>)

/** skipToGroupEnd */
inline fun Composer.skipGroup() = skipToGroupEnd()

/** startReplaceGroup */
inline fun Composer.startGroup(key: Int) = startReplaceGroup(key)
