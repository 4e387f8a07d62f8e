/*
 * Drives SingleLiveEvent with a hand-made lifecycle owner: one test shows each value delivered
 * once even across a drop to CREATED and back to RESUMED, and the other shows that a second
 * owner's observe throws IllegalStateException.
 */
package events

import android.app.Application
import org.robolectric.annotation.Config
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleLiveEventTest {
    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, and starting at RESUMED makes each observer
         * active as soon as it is attached, so "open" is delivered at once.
         */
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eachValueReachesTheObserverOnce() {
        val event = SingleLiveEvent<String>()
        val owner = Owner()
        val received = mutableListOf<String>()
        event.observe(owner) { received.add(it) }

        event.value = "open"
        // A restart redelivers the last value to a plain LiveData observer, but not here.
        owner.registry.currentState = Lifecycle.State.CREATED
        owner.registry.currentState = Lifecycle.State.RESUMED
        event.postValue("close")

        // postValue goes through the main looper, so "close" arrives only after this idle.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(listOf("open", "close"), received)
    }

    @Test
    fun aSecondActiveObserverIsRefused() {
        val event = SingleLiveEvent<Int>()
        event.observe(Owner()) { }
        assertThrows(IllegalStateException::class.java) { event.observe(Owner()) { } }
    }
}
