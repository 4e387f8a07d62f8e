package app.sleepsession

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.core.SleepSessionDeleter
import app.flow.SleepSessionRepository
import app.settings.SleepSoundSource
import events.SingleLiveEvent

/**
 * Backs the incomplete-session warning: ElapsedTimerCoroutine deletes the session or keeps it as
 * completed, then posts a DismissEvent to [deleteState].
 */
class SessionDeleteViewModel(
    @JvmField val sessionId: Long,
    @JvmField val settings: SleepSoundSource,
    @JvmField val sleepSessionRepository: SleepSessionRepository,
    @JvmField val deleteSessionUseCase: SleepSessionDeleter,
) : ViewModel() {
    /** Each event reaches the sheet once. */
    @JvmField
    val deleteState = SingleLiveEvent<Any>()
}

fun <T> SingleLiveEvent<T>.observeEvent(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

fun <T> SingleLiveEvent<T>.postEvent(value: T) = postValue(value)
