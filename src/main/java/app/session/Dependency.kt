/*
 * Holds a Mutex and a settable SessionSubscriber, with equality and hashing over both. Because
 * subscriber is mutable, reassigning it changes the instance's hash.
 */
package app.session

import com.google.firebase.sessions.api.SessionSubscriber
import kotlinx.coroutines.sync.Mutex

class Dependency(
    val mutex: Mutex,
) {
    var subscriber: SessionSubscriber? = null

    override fun equals(other: Any?): Boolean = this === other ||
        other is Dependency &&
        mutex == other.mutex &&
        subscriber == other.subscriber

    override fun hashCode(): Int = mutex.hashCode() * 31 +
        (subscriber?.hashCode() ?: 0)

    override fun toString(): String = "Dependency(mutex=$mutex, subscriber=$subscriber)"
}
