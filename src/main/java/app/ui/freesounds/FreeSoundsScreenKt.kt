/*
 * Builds the free sounds screen from an image header, passing it three remembered slots: the two
 * FreeSoundsContentLambda kinds and a ComposeLambda over uiState and eventHandler. The top-level
 * contentLambda is created once and shared as button content by the kind 1 slot.
 */
package app.ui.freesounds

import app.ui.freesounds.ComposeLambda
import q1.b_2 as ComposableLambdaHolder
import q1.g_2 as ComposeLambdaFactory
import androidx.compose.runtime.Composer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.debug.FunctionDispatcher
import app.platform.NestedScrollInterop
import app.selection.ItemSelector
import ui.ModifierCompanion
import app.ui.header.ImageHeaderLayout
import app.ui.util2.ViewUtils
import app.ui.screens.ComposeSwitchLambda
import i1.updateBlock
import com.dorbenor.app.R

val contentLambda = ComposableLambdaHolder(2022413363, FunctionDispatcher(14), false)


fun FreeSoundsScreen(
    uiState: ItemSelector,
    eventHandler: ComposeScreens,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-903344685)
    // Bits 4 or 2 mark uiState as changed or the same, and bits 32 or 16 do the same for
    // eventHandler. With both unchanged and changed 0, dirty is 18, and 18 and 0x13 equals 18, so
    // the body may be skipped.
    val dirty = (if (composer.changedInstance(uiState)) 4 else 2) or changed or
        (if (composer.changed(eventHandler)) 32 else 16)
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val image = ViewUtils.painterResource(R.drawable.im_sound_pack, 0, composer)
        val modifier = androidx.compose.foundation.layout.d_2.e(ModifierCompanion.instance, 1f).nestedScroll(
            NestedScrollInterop.rememberConnection(composer),
            null
        )
        ImageHeaderLayout(
            image,
            ComposeLambdaFactory.rememberLambda(-942592299, FreeSoundsContentLambda(eventHandler, 0), composer),
            modifier,
            0f,
            false,
            false,
            null,
            ComposeLambdaFactory.rememberLambda(1965228687, FreeSoundsContentLambda(eventHandler, 1), composer), // bottomBar
            ComposeLambdaFactory.rememberLambda(-1845101778, ComposeLambda(uiState, eventHandler), composer),
            composer,
            113442864,
            88
        )
    } else {
        composer.skipToGroupEnd()
    }
    // Re-invokes this screen when the scope is recomposed
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures the caller's original changed value, not dirty, so a restart
        // recomputes the change bits.
        scope.updateBlock = ComposeSwitchLambda(uiState, changed, 22, eventHandler)
    }
}
