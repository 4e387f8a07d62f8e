/*
 * Static, stateless helpers, each wrapping a short sequence of calls. They cover string building
 * with StringBuilder, creating and filling maps and lists, boxing primitives for lambdas, and
 * registering Koin instance factories. Others run steps on a Compose Composer, a draw context or a
 * list of Media3 formats. Helpers that take a builder change it in place, and the private
 * extensions at the top give the Koin, Compose and canvas calls the names used inside the
 * companion.
 */
package com.google.protobuf

import org.koin.core.instance.InstanceFactory
import java.lang.Byte as ByteBox
import java.lang.Long as LongBox
import java.lang.Short as ShortBox
import androidx.media3.common.Format.Builder as Callback2
import androidx.media3.common.Format as CallbackWrapper
import androidx.compose.runtime.internal.ComposableLambda as ComposableLambdaHolder
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource as EventChannel
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.runtime.Composer
import org.koin.core.module.Module as Configurer
import androidx.compose.ui.graphics.drawscope.DrawContext as PendingResult
import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.parameter.ParametersHolder as Config
import java.util.Collections
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass

// The library types behind the outlined calls below (Koin definitions, Compose drawing, Media3 formats).
private typealias BeanDefinition = org.koin.core.definition.BeanDefinition<Any?>
private typealias ListBuilder = FactoryInstanceFactory<Any?>
private typealias DefinitionWrapper = SingleInstanceFactory<Any?>
private typealias Dispatcher = MutableList<CallbackWrapper>
private typealias Registration = Any

/**
 * Registration goes through Koin's internal indexPrimaryType, which needs the KoinInternalApi
 * opt-in.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
private fun Configurer.register(factory: InstanceFactory<*>) = indexPrimaryType(factory)
private fun Composer.attach(value: MutableInteractionSource) = updateRememberedValue(value)
/**
 * True ends a node and false ends a replace group; the choice must match the group that was
 * started.
 */
private fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
private fun PendingResult.target() = canvas
private fun androidx.compose.ui.graphics.Canvas.reset() = restore()
private fun PendingResult.write(packedSize: Long) {
    // Width comes from the upper 32 bits and height from the lower 32, each read as raw float
    // bits. Upper bits of 1.0f and lower bits of 2.0f give Size(1f, 2f).
    size = Size(Float.fromBits((packedSize shr 32).toInt()), Float.fromBits(packedSize.toInt()))
}

// Small shared helpers for building strings, maps and call sequences.
abstract class e1 {
    companion object {
        @JvmStatic
        fun A(n: Long, s: String, sb: StringBuilder) {
            // Color wraps the full 64-bit value as a ULong, and its toString form is appended
            // before s.
            sb.append(ComposeColor(n.toULong()).toString())
            sb.append(s)
        }

        @JvmStatic
        fun B(output: PendingResult, bitField: Long) {
            output.target().reset()
            output.write(bitField)
        }

        @JvmStatic
        fun C(builder: StringBuilder, s1: String, `val`: Double, s2: String) {
            builder.append(s1).append(`val`).append(s2)
        }

        @JvmStatic
        fun D(wrapped: Callback2, callbacks: Dispatcher) {
            // Builds the Format from the builder and appends it to the list, which changes the
            // list in place.
            val newElement: CallbackWrapper = wrapped.build()
            callbacks.add(newElement)
        }

        @JvmStatic
        fun a(a: Int, b: Int, c: Int, d: Int): Int {
            // Int.hashCode() is the value itself, so this is a plain sum that wraps on overflow:
            // a(1, 2, 3, 4) is 10.
            return a.hashCode() + b + c + d
        }

        @JvmStatic
        fun b(c: Composer): EventChannel {
            // The new interaction source is stored as the composer's remembered value before it is
            // returned.
            val res = EventChannel()
            c.attach(res)
            return res
        }

        @JvmStatic
        fun c(b: Byte, lambda: Function1<ByteBox, Any?>): Any? {
            // The helpers c, d and e box the primitive into its java.lang wrapper and return
            // whatever the lambda returns.
            return lambda.invoke(ByteBox(b))
        }

        @JvmStatic
        fun d(b: Long, lambda: Function1<LongBox, Any?>): Any? {
            return lambda.invoke(LongBox(b))
        }

        @JvmStatic
        fun e(b: Short, lambda: Function1<ShortBox, Any?>): Any? {
            return lambda.invoke(ShortBox(b))
        }

        @JvmStatic
        fun f(a1: Int, a2: String, a3: String): String {
            // The Int goes between the two strings: f(3, "x=", ";") gives x=3;.
            return StringBuilder(a2).append(a1).append(a3).toString()
        }

        @JvmStatic
        fun g(a1: String, a2: Char): String {
            return StringBuilder(a1).append(a2).toString()
        }

        @JvmStatic
        fun h(a1: String, a2: Int, a3: String, a4: Int, a5: String): String {
            return StringBuilder(a1).append(a2).append(a3).append(a4).append(a5).toString()
        }

        @JvmStatic
        fun i(a1: String, a2: String): String {
            return a1 + a2
        }

        @JvmStatic
        fun j(a1: String, a2: String?, a3: String): String {
            // A null a2 is appended as the text null, so j("a", null, "b") gives anullb.
            return StringBuilder(a1).append(a2).append(a3).toString()
        }

        @JvmStatic
        fun k(a1: String, e: Throwable): String {
            // The Throwable is appended through its toString, which gives the class name and any
            // message.
            return StringBuilder(a1).append(e).toString()
        }

        @JvmStatic
        fun l(builder: StringBuilder, a: Int, c: Char): String {
            // The helpers l through p append to the given builder and return its whole contents,
            // including any text it held before.
            builder.append(a)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun m(builder: StringBuilder, a: Int, s: String): String {
            builder.append(a)
            builder.append(s)
            return builder.toString()
        }

        @JvmStatic
        fun n(builder: StringBuilder, s: String, c: Char): String {
            builder.append(s)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun o(builder: StringBuilder, s1: String, s2: String, s3: String): String {
            builder.append(s1)
            builder.append(s2)
            builder.append(s3)
            return builder.toString()
        }

        @JvmStatic
        fun p(builder: StringBuilder, bool: Boolean, s: String): String {
            builder.append(bool)
            builder.append(s)
            return builder.toString()
        }

        @JvmStatic
        fun q(s1: String, s2: String, s3: String): StringBuilder {
            val res = StringBuilder(s1)
            res.append(s2)
            res.append(s3)
            return res
        }

        @JvmStatic
        fun r(map: LinkedHashMap<Any?, ArrayList<Any?>?>, k: Any?): ArrayList<Any?>{
            val lst = ArrayList<Any?>()
            // The put call replaces any list already stored under k, so the returned list is
            // always the new empty one.
            map.put(k, lst)
            return lst
        }

        @JvmStatic
        fun s(map: MutableMap<Any?, ArrayList<Any?>>, k: Any?): ArrayList<Any?>{
            val lst = ArrayList<Any?>()
            map.put(k, lst)
            return lst
        }

        @JvmStatic
        fun t(type: Class<*>, wrapper: Registration): HashMap<Class<*>, Registration> {
            val result = HashMap<Class<*>, Registration>()
            result[type] = wrapper
            return result
        }

        // The null checks report the parameter names passed in by the caller.
        @JvmStatic
        fun u(listA:Iterable<*>, strA: String, listB: Function1<*,*>, strB: String): Iterator<*> {
            // A null argument fails with the name the caller passed. Only the iterator of listA is
            // returned; listB is only checked.
            Intrinsics.checkNotNullParameter(listA, strA)
            Intrinsics.checkNotNullParameter(listB, strB)
            return listA.iterator()
        }

        @JvmStatic
        fun v(map: HashMap<Any?, Any?>): Map<Any?, Any?> {
            // Copying first means later changes to map do not show through the read-only view.
            return Collections.unmodifiableMap(HashMap<Any?, Any?>(map))
        }

        @JvmStatic
        fun w(definition: BeanDefinition, configurer: Configurer): ListBuilder {
            // FactoryInstanceFactory makes a new instance on each request, while the
            // SingleInstanceFactory built by x keeps one instance.
            val wrapper = ListBuilder(definition)
            configurer.register(wrapper)
            return wrapper
        }

        @JvmStatic
        fun x(definition: BeanDefinition, configurer: Configurer): DefinitionWrapper {
            val wrapper = DefinitionWrapper(definition)
            configurer.register(wrapper)
            return wrapper
        }

        // The null checks report the parameter names passed in by the caller.
        @JvmStatic
        fun y(scope: DependencyScope, strA: String, type: Config, strB: String, clazz: Class<*>): KClass<*> {
            Intrinsics.checkNotNullParameter(scope, strA)
            Intrinsics.checkNotNullParameter(type, strB)
            // After both checks, the result is just the Kotlin class of clazz; scope and type are
            // not used further.
            return clazz.kotlin
        }

        /** The same check for the Koin scope and parameters as app.di.ViewModelFactory names them. */
        @JvmStatic
        fun y(scope: app.scope.DependencyScope, strA: String, type: Config, strB: String, clazz: Class<*>): KClass<*> =
            y(scope.scope, strA, type, strB, clazz)

        @JvmStatic
        fun z(index: Int, block: ComposableLambdaHolder, composer: Composer, force: Boolean) {
            // The lambda runs with the composer and index before the group is closed, so its
            // content lands inside that group.
            block.invoke(composer, index)
            composer.end(force)
        }
    }
}
