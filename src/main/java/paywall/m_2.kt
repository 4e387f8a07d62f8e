@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package paywall

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.subscription.upgrade.UpgradeScreenContent
import app.subscription.upgrade.UpgradeScreenState
import app.subscription.upgrade.subscribeSheet

/**
 * Composable blocks of the new upgrade screen by kind: 3 reruns the subscribe sheet (subscribeSheet) with the
 * sheet state it chose; 0 is the screen's content inside the theme (made with the state, the event handler
 * and the plan-selection callback).
 */
class m_2 private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    constructor(changed: Int, kind: Int, onSubscribeClick: Function0<Unit>, onCloseClick: Function0<Unit>, sheetState: SheetState?) :
        this(kind, onSubscribeClick, onCloseClick, sheetState, changed)

    constructor(state: UpgradeScreenState, eventHandler: UpgradeEventHandler, onPlanSelect: Function1<*, Unit>) :
        this(0, state, eventHandler, onPlanSelect, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            0 -> {
                val content: @Composable () -> Unit = {
                    UpgradeScreenContent(first as UpgradeScreenState, second as UpgradeEventHandler, third as (Any?) -> Unit)
                }
                (content as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            3 -> subscribeSheet(
                first as Function0<Unit>, second as Function0<Unit>, third as SheetState?, composer, i1.b_2.D(changed or 1)
            )
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
