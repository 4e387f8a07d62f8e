// Branches of ComposeLambda whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 24: app/tortavio/LorsaZoPickerFragment.kt (ComposeLambda(this, 24))
// Moved verbatim from ComposeLambda.kt, with the imports that they use; the others are ComposeLambda.kt's.
package app.ui.composables

import androidx.compose.runtime.Composer
import app.tortavio.LorsaZoPickerFragment
import tasks.SwitchLambda
import app.theme3.ThemeUtils

            24 -> {
                val c = captured as LorsaZoPickerFragment
                val viewModel = c.viewModel
                val composer = arg1 as Composer
                val changed = (arg2 as Int) and 3 != 2
                if (composer.N(arg2 and 1, changed)) {
                    val sleepVm = viewModel.value
                    val uiState = sleepVm.uiState
                    ThemeUtils.ThemedPreview(
                        q1.g_2.d(
                            -1605691565,
                            SwitchLambda(uiState, sleepVm, c, 9),
                            composer
                        ),
                        composer,
                        6
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
