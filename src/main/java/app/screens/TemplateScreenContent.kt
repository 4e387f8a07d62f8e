/*
 * Renders one of six tone-setup panels in a Compose content lambda, chosen by screenIndex. Indices
 * 0 to 2 build the same frequency layout from three different screen objects: subtitle, spacer, a
 * yes/no confirm, spacer, then a text link. Indices 3 and 4 show an outlined button over an icon
 * button, and every other value falls through to the pets panel. Each click is bound to callbacks
 * through a ToneEventDispatcher or HandlerReference with its own integer, so the receiver can tell
 * which button on which panel fired.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.callbacks.ComposeFunction3
import app.flow2.ActionInvoker as HandlerReference
import androidx.compose.foundation.layout.PaddingValues as paddingValuesOf
import spacers.FixedHeightSpacer

/**
 * Holds the inputs for one panel; screenIndex is fixed per instance, so showing another panel
 * takes a new instance.
 */
class TemplateScreenContent(
    private val viewModel: ToneSettingsViewModel,
    private val callbacks: DismissHandler,
    private val screenIndex: Int,
) : ComposeFunction3 {

    /**
     * Needed for the casts of HandlerReference to () -> Unit below, which cannot be checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        flagsArg: Any?,
    ): Any? {
        // Both casts throw ClassCastException if the caller passes anything other than a Composer
        // and an Int.
        val composer = composerArg as Composer
        val flags = flagsArg as Int
        // The check is (flags and 17) != 16, which reports whether inputs may have changed. With
        // flags 16 the masked value is 16, so it is false; with 0 or 17 it is true. Bit 1 is
        // passed on so the composer can decide whether to skip.
        val shouldExecute = composer.shouldExecute(
            flags and 17 != 16,
            flags and 1,
        )

        // Values outside 0 to 4, including negatives, take the else branch.
        if (shouldExecute) composeWith(composer) {
            when (screenIndex) {

                0 -> {
                    // The question shows while isTransitioning is true: set when a frequency page
                    // is shown (u_2 kind 10), kept through a switch between them.
                    val isTransitioning = viewModel.isTransitioning.value

                    // Passes the current isTransitioning value with a stagger delay of 0; panels 1
                    // and 2 do the same with their own screen objects.
                    Column(
                        modifier = with(Frequency1Screen.instance) { Modifier.withStaggerDelay(isTransitioning, 0) },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Frequency1Screen.instance.Subtitle(2131952547)

                        FixedHeightSpacer(ToneDimens.cornerRadius)

                        // remember keyed on callbacks keeps the same dispatcher across
                        // recompositions and builds a new one only when a different callbacks
                        // instance arrives. Indices 0 and 1 mark no and yes for the first
                        // frequency panel. The dialog is not dismissible.
                        Frequency1Screen.instance.ConfirmDialog(
                            noClick = remember(callbacks) { ToneEventDispatcher(callbacks, 0) },
                            yesClick = remember(callbacks) { ToneEventDispatcher(callbacks, 1) },
                            modifier = Modifier.fillMaxWidth(1.0f),
                            dismissible = false,
                        )

                        FixedHeightSpacer(ToneDimens.iconSize)

                        // The link uses index 12 here and 13 and 14 on the next two panels, so the
                        // links stay distinguishable even though they share one label resource.
                        Frequency1Screen.instance.TextLink(
                            labelRes = 2131952119,
                            onClick = remember(callbacks) { HandlerReference(callbacks, 12) as () -> Unit },
                        )
                    }
                }

                1 -> {
                    val isTransitioning = viewModel.isTransitioning.value

                    Column(
                        modifier = with(Frequency2Screen.instance) { Modifier.withStaggerDelay(isTransitioning, 0) },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Frequency2Screen.instance.Subtitle(2131952547)

                        FixedHeightSpacer(ToneDimens.cornerRadius)

                        // Same layout as panel 0, with dispatcher indices 2 and 3.
                        Frequency2Screen.instance.ConfirmDialog(
                            noClick = remember(callbacks) { ToneEventDispatcher(callbacks, 2) },
                            yesClick = remember(callbacks) { ToneEventDispatcher(callbacks, 3) },
                            modifier = Modifier.fillMaxWidth(1.0f),
                            dismissible = false,
                        )

                        FixedHeightSpacer(ToneDimens.iconSize)

                        Frequency2Screen.instance.TextLink(
                            labelRes = 2131952119,
                            onClick = remember(callbacks) { HandlerReference(callbacks, 13) as () -> Unit },
                        )
                    }
                }

                2 -> {
                    val isTransitioning = viewModel.isTransitioning.value

                    Column(
                        modifier = with(Frequency3Screen.instance) { Modifier.withStaggerDelay(isTransitioning, 0) },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Frequency3Screen.instance.Subtitle(2131952547)

                        FixedHeightSpacer(ToneDimens.cornerRadius)

                        // Indices 4 and 5 end the run of yes/no pairs; the pets panel goes on with
                        // 6 and 7.
                        Frequency3Screen.instance.ConfirmDialog(
                            noClick = remember(callbacks) { ToneEventDispatcher(callbacks, 4) },
                            yesClick = remember(callbacks) { ToneEventDispatcher(callbacks, 5) },
                            modifier = Modifier.fillMaxWidth(1.0f),
                            dismissible = false,
                        )

                        FixedHeightSpacer(ToneDimens.iconSize)

                        Frequency3Screen.instance.TextLink(
                            labelRes = 2131952119,
                            onClick = remember(callbacks) { HandlerReference(callbacks, 14) as () -> Unit },
                        )
                    }
                }

                3 -> {
                    // Unlike panels 0 to 2, the modifier comes from panelModifier with the view
                    // model rather than from a stagger delay.
                    Column(
                        modifier = panelModifier(Modifier, viewModel),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        MattressPlacementScreen.instance.Subtitle(2131953815, Modifier)

                        // Only the top value of ToneDimens.padding sets this gap.
                        FixedHeightSpacer(ToneDimens.padding.calculateTopPadding())

                        // Handler indices 15 and 16 are used here, and 17 and 18 on panel 4.
                        MattressPlacementScreen.instance.OutlinedButton(
                            labelRes = 2131952965,
                            onClick = remember(callbacks) { HandlerReference(callbacks, 15) as () -> Unit },
                        )

                        FixedHeightSpacer(ToneDimens.iconSize)

                        MattressPlacementScreen.instance.IconActionButton(
                            resId = 2131953687,
                            onClick = remember(callbacks) { HandlerReference(callbacks, 16) as () -> Unit },
                        )
                    }
                }

                4 -> {
                    // Builds equal padding on all four sides from ToneDimens.width and passes the
                    // padded modifier to panelModifier.
                    val width = paddingValuesOf(ToneDimens.width)
                    val maxWidthModifier = Modifier.padding(width)
                    val scaffoldModifier: Modifier = panelModifier(maxWidthModifier, viewModel)

                    Column(
                        modifier = scaffoldModifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // This panel has no subtitle. Its two buttons reuse the label and icon
                        // resources of panel 3 but report through 17 and 18.
                        BelmeniaAllDoneScreen.BELMENIA_ALL_DONE.OutlinedButton(
                            labelRes = 2131952965,
                            onClick = remember(callbacks) { HandlerReference(callbacks, 17) as () -> Unit },
                        )

                        FixedHeightSpacer(ToneDimens.iconSize)

                        BelmeniaAllDoneScreen.BELMENIA_ALL_DONE.IconActionButton(
                            resId = 2131953687,
                            onClick = remember(callbacks) { HandlerReference(callbacks, 18) as () -> Unit },
                        )
                    }
                }

                else -> {
                    Column(
                        modifier = panelModifier(Modifier, viewModel),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Uses ToneEventDispatcher rather than HandlerReference, so no unchecked
                        // cast is involved.
                        PetsScreen.PETS.OutlinedButton(
                            labelRes = 2131951993,
                            onClick = remember(callbacks) { ToneEventDispatcher(callbacks, 6) },
                        )

                        FixedHeightSpacer(ToneDimens.iconSize)

                        PetsScreen.PETS.IconActionButton(
                            resId = 2131953809,
                            onClick = remember(callbacks) { ToneEventDispatcher(callbacks, 7) },
                        )
                    }
                }
            }
        } else {
            // Skipping keeps what the previous composition emitted for this group.
            composer.skipToGroupEnd()
        }
        // The Any? result is always Unit.
        return Unit
    }
}
