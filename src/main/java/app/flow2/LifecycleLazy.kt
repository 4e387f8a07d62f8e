package app.flow2

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.PropertyReference
import kotlin.reflect.KProperty

/**
 * Lazily creates a value whose owner follows a lifecycle. The first read while the lifecycle
 * is alive registers an observer, then creates and caches the value. While the lifecycle is
 * in the DESTROYED state, every read calls the initializer without caching the result.
 */
class LifecycleLazy<T>(
    private val lifecycleProvider: () -> Lifecycle,
    private val initializer: () -> T
) : Lazy<T> {

    /** Called with the held value when the lifecycle is destroyed, before the value is dropped. */
    private var onClear: (T) -> Unit = {}

    /**
     * The settable form: a value that the owner assigns, held until the lifecycle is destroyed,
     * when [onClear] receives it; reads before an assignment give null.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(lifecycleProvider: () -> Lifecycle, onClear: (T) -> Unit) : this(lifecycleProvider, initializer = { null as T }) {
        this.onClear = onClear
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
        val lifecycle = lifecycleProvider()
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (_value === UNINITIALIZED) lifecycle.addObserver(observer)
        initialized = true
        _value = newValue
    }

    /**
     * A private sentinel instead of null, so an initializer that returns null is still cached and
     * not rerun.
     */
    private var _value: Any? = UNINITIALIZED

    override val value: T
        get() {
            if (_value === UNINITIALIZED) {
                val lifecycle = lifecycleProvider()
                // Once destroyed, the observer would never clear a cached value, so each read
                // builds a fresh one and keeps nothing.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    return initializer()
                }
                lifecycle.addObserver(observer)
                initialized = true
                _value = initializer()
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED

    /** Returns the cached value, or null while it has not been created. */
    fun readValue(@Suppress("UNUSED_PARAMETER") thisRef: Any, property: PropertyReference): Any? {
        val value = _value
        return if (value != UNINITIALIZED) {
            value
        } else {
            null
        }
    }

    override fun toString(): String = if (_value !== UNINITIALIZED) value.toString() else "Lazy value not initialized yet."

    private var initialized = false
    private val observer = ComponentLifecycleObserver(
        onDestroy = {
            if (initialized) {
                @Suppress("UNCHECKED_CAST")
                if (_value !== UNINITIALIZED) onClear(_value as T)
                // Resetting to the sentinel makes the next read register again and rerun the
                // initializer.
                _value = UNINITIALIZED
            }
        }
    )

    companion object {
        // A fresh private object, so no value the initializer returns can equal it.
        private val UNINITIALIZED = Any()
    }

}
