/*
 * Renders the settings list: SettingsListScreen reads uiState's current items, binds the handler's
 * item-action and back-button methods and hands them with the page title to
 * SettingsScreens.settingsList, or else calls r.Q; a lambda it sets on the scope from r.r()
 * repeats the same call with the low bit of changed set.
 */
package app.ui.util2

import i1.*
import app.holder.m_2
import androidx.compose.runtime.Composer
import settings.SettingsListEventHandler
import settings.SettingsScreens
import settingsstate.SettingsListUiState

/**
 * The composable bodies that stood in ViewUtils' companion: the settings list here; the FAQ article
 * and the lazy grid wait in ViewUtilsScreensPending on their screens' classes and the grid's internals.
 */
class ViewUtilsScreens {
    companion object {
        @JvmStatic
        fun SettingsListScreen(uiState: SettingsListUiState, eventHandler: SettingsListEventHandler, r: Composer, changed: Int) {
            r.Y(-613_466_288)
            var changed1 = changed
            // Bit 4 or 2 records r.f(uiState) and bit 32 or 16 records r.h(eventHandler). Example:
            // changed 0 with both false gives 18, and 18 and 19 is 18, so the body is skipped; a
            // set low bit, as the repeated call passes, always makes the test true.
            changed1 = changed1 or (if (r.f(uiState)) 4 else 2) or if (r.h(eventHandler)) 32 else 16
            if (r.N(changed1 and 1, (changed1 and 19) != 18)) {
                val pageTitle = a.a_2.P(2_131_953_194, r)
                val settingsItems = uiState.items.value
                val itemActionChanged = r.h(eventHandler)
                var cachedItemAction: Any? = r.K()
                val emptyValue = m_2.a
                // A new reference bound to this eventHandler replaces the value from r.K() when
                // r.h reports the handler or that value equals m_2.a.
                if (itemActionChanged || cachedItemAction == emptyValue) {
                    cachedItemAction = eventHandler::onSettingsItemAction
                    r.h0(cachedItemAction)
                }
                val click = cachedItemAction as Function1<Any?, Unit>

                val backHandlerChanged = r.h(eventHandler)
                var cachedBackHandler: Any? = r.K()
                if (backHandlerChanged || cachedBackHandler == emptyValue) {
                    cachedBackHandler = eventHandler::onBackButtonClicked
                    r.h0(cachedBackHandler)
                }
                SettingsScreens.settingsList(pageTitle, settingsItems, click, cachedBackHandler as Function0<Unit>, null, r, 0, 16)
            } else {
                r.Q()
            }
            val scope = r.r()
            if (scope != null) {
                scope.d = { composer: Composer, _: Int -> SettingsListScreen(uiState, eventHandler, composer, changed or 1) }
            }
        }
    }
}
