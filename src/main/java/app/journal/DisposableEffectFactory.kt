/*
 * Supplies a DisposableEffect body that returns an EffectDisposer built from the screen callbacks,
 * passing 0 for kind 0 and 1 for every other kind.
 */
package app.journal

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult
import app.callbacks.ScreenCallbacks

// DisposableEffectScope.() -> DisposableEffectResult
internal class DisposableEffectFactory(
    private val callbacks: ScreenCallbacks,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        when (kind) {
            0 -> EffectDisposer(callbacks, 0)
            else -> EffectDisposer(callbacks, 1)
        }
}
