package app.holder

import androidx.compose.runtime.ScopeUpdateScope

/** What endRestartGroup gives: the scope to which a composable body hands its rerun block. */
typealias s1_2 = ScopeUpdateScope
