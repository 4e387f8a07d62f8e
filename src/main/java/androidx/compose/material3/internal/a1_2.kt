/*
 * A property reference whose get and set dispatch on kind. Kind 0 reads and writes a
 * MutableState's value, kind 4 SleepSoundSource.appStartCounter, and every other kind
 * appInstanceIdentifier. The second constructor derives the owner class, name and signature passed
 * to the superclass from kind, while the first takes them and flags as given. The receiver must
 * match the kind, or the casts in get and set throw.
 */
package androidx.compose.material3.internal

import kotlin.jvm.internal.MutablePropertyReference0Impl
import app.settings.SleepSoundSource
import androidx.compose.runtime.MutableState

class a1_2 : MutablePropertyReference0Impl {
    val kind: Int

    constructor(
        flags: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        kind: Int,
    ) : super(receiver, owner, name, signature, flags) {
        // kind is assigned after the super call, and both get and set dispatch on it.
        this.kind = kind
    }

    constructor(
        receiver: Any?,
        kind: Int,
    ) : super(
        receiver,
        when (kind) {
            // Only kinds 4 and 5 get SleepSoundSource metadata; every other kind is described as
            // MutableState value, and flags is always 0 from this constructor.
            4 -> SleepSoundSource::class.java
            5 -> SleepSoundSource::class.java
            else -> MutableState::class.java
        },
        when (kind) {
            4 -> "appStartCounter"
            5 -> "appInstanceIdentifier"
            else -> "value"
        },
        when (kind) {
            4 -> "getAppStartCounter()I"
            5 -> "getAppInstanceIdentifier()Ljava/lang/String;"
            else -> "getValue()Ljava/lang/Object;"
        },
        0,
    ) {
        this.kind = kind
    }

    override fun get(): Any? =
        when (kind) {
            0 -> (receiver as MutableState<Any?>).value
            4 -> (receiver as SleepSoundSource).appStartCounter
            else -> (receiver as SleepSoundSource).appInstanceIdentifier
        }

    override fun set(value: Any?) {
        when (kind) {
            0 -> (receiver as MutableState<Any?>).value = value
            // The value is narrowed with toInt, so a Long or Double is truncated rather than
            // rejected, and a non-Number throws.
            4 -> (receiver as SleepSoundSource).appStartCounter = (value as Number).toInt()
            else -> (receiver as SleepSoundSource).appInstanceIdentifier = value as String
        }
    }
}
