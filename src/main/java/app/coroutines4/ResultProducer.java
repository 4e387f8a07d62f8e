/*
 * Contract for objects that return a value for a requested Kotlin class.
 */
package app.coroutines4;

public interface ResultProducer {
    Object resolve(kotlin.reflect.KClass type);
}
