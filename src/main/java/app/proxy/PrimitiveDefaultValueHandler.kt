/*
 * Answers every proxied call with the zero value of its primitive or boxed return type, and with
 * null for any other type.
 */
package app.proxy

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class PrimitiveDefaultValueHandler : InvocationHandler {

    override fun invoke(proxy: Any?, method: Method, args: Array<Any>?): Any? {

        // Both the primitive class and its wrapper are matched, so a method declared to return
        // Integer also gets 0 rather than null.
        when (method.returnType) {
            Boolean::class.javaPrimitiveType, Boolean::class.java -> return false
            Char::class.javaPrimitiveType, Char::class.java -> return '\u0000'
            Byte::class.javaPrimitiveType, Byte::class.java -> return 0.toByte()
            Short::class.javaPrimitiveType, Short::class.java -> return 0.toShort()
            Int::class.javaPrimitiveType, Int::class.java -> return 0
            Long::class.javaPrimitiveType, Long::class.java -> return 0L
            Float::class.javaPrimitiveType, Float::class.java -> return 0.0f
            Double::class.javaPrimitiveType, Double::class.java -> return 0.0
            // For void methods the proxy discards the result; other types fall through to the same
            // null below.
            Void.TYPE -> return null
        }

        return null
    }
}
