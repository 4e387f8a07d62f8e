package no

/*
 * The tone onboarding's screens under the short names that the restart lambdas
 * (androidx.compose.foundation.text.selection.a_2, kinds 18-22 and 24) cast to.
 */

typealias n_2 = app.screens.Frequency1Screen
typealias o_2 = app.screens.Frequency2Screen
typealias p_2 = app.screens.Frequency3Screen
typealias e0_2 = app.screens.ToneSettingsViewModel
typealias h_2 = app.screens.DismissHandler
typealias q_2 = app.screens.MattressPlacementScreen
typealias r_2 = app.screens.PetsScreen
typealias t_2 = app.screens.BelmeniaAllDoneScreen
