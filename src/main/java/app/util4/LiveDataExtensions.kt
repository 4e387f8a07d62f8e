/*
 * Thread-aware LiveData helpers. Values are set at once when the caller is on the main thread and
 * are handed off otherwise.
 */
package app.util4

import androidx.lifecycle.MutableLiveData
import app.base.ThreadGuard
import androidx.arch.core.executor.ArchTaskExecutor as AppExecutors
import app.events.RenleFenEvent

/**
 * Off the main thread, postValue delivers later, and only the last of several quick posts is kept.
 */
fun MutableLiveData<Any?>.setOnMain(value: RenleFenEvent) {
    val executor = ThreadGuard.mainThreadExecutor
    if(AppExecutors.getInstance().isMainThread()) {
        this.value = value
    } else {
        postValue(value)
    }
}

/**
 * Throws when the holder is empty, so read only after a value has been set.
 */
fun <T> MutableLiveData<T>.requireValue(): T & Any {
    return value ?: throw NullPointerException("LiveData value is null!")
}

fun <T> MutableLiveData<T>.transformValue(block: (T & Any) -> T) {

    val executor = ThreadGuard.mainThreadExecutor
    if(AppExecutors.getInstance().isMainThread()) {
        // The value is read and written in one main-thread step, so no other main-thread update
        // can come between them.
        value = block(requireValue())
    } else {
        // The current value is read inside the runnable, so the block works on whatever value is
        // there when it runs, not on the value at the time of the call.
        val runnable = { value = block(requireValue()) }
        if(AppExecutors.getInstance().isMainThread()) {
            runnable.invoke()
        } else {
            ThreadGuard.mainThreadExecutor.execute(runnable)
        }
    }
}
