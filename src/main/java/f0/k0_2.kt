/*
 * Lets untyped call sites use Compose's draggable gesture. b remembers a DraggableState at the
 * current composition position. a applies Modifier.draggable with that state, and its orientation
 * must be non-null, since the non-null assertion throws otherwise. The unchecked casts need
 * onDelta to take a Float and onDragStopped to be a suspend CoroutineScope receiver taking a
 * Float.
 */
package f0

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/** Compose foundation's draggable gesture under the short name that the compiled bodies call. */
object k0_2 {
    /** rememberDraggableState(onDelta) at the composer's place */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(onDelta: Function1<*, *>, composer: Composer): DraggableState {
        // The composable call is wrapped in a lambda so it can run against the composer passed in
        // rather than an implicit one.
        val content: @Composable () -> DraggableState = { rememberDraggableState(onDelta as (Float) -> Unit) }
        // The lambda is invoked in the (Composer, Int) form that the Compose runtime uses, with 0
        // as the changed flags. The state is then remembered at the composer's current place.
        return (content as (Composer, Int) -> DraggableState).invoke(composer, 0)
    }

    /** Modifier.draggable(state, orientation, enabled, interactionSource, startDragImmediately, onDragStopped, reverseDirection); the mask's defaults are the library's. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Modifier,
        state: DraggableState,
        orientation: Orientation?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        startDragImmediately: Boolean,
        onDragStopped: Function3<*, *, *, *>,
        reverseDirection: Boolean,
        mask: Int,
    ): Modifier = modifier.draggable(
        state = state,
        orientation = orientation!!,
        enabled = enabled,
        interactionSource = interactionSource,
        startDragImmediately = startDragImmediately,
        onDragStopped = onDragStopped as suspend CoroutineScope.(Float) -> Unit,
        reverseDirection = reverseDirection,
    )
}
