package androidx.lifecycle

/**
 * Stands for MutableLiveData under the names the code calls: e observes, j sets the value, k posts it from any
 * thread and c counts the active observers. observe and setValue go through e and j, so a subclass that
 * overrides e or j (SingleLiveEvent) sees every observer and every value.
 */
open class m0_2<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)

    /** 1 while an observer is active, else 0. */
    val c: Int get() = if (hasActiveObservers()) 1 else 0

    open fun e(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
    }

    open fun j(value: T?) {
        super.setValue(value)
    }

    /** Posts the value from any thread: postValue. */
    fun k(value: T?) {
        postValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        e(owner, observer)
    }

    override fun setValue(value: T?) {
        j(value)
    }
}
