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
import handlers.HandlerReference
import j0.t_2
import paddings.paddingValuesOf
import spacing.FixedHeightSpacer

/**
 * Draws one of several setup screens, picked by screenIndex, and routes each button to callbacks
 * through a fixed event or handler number.
 */
class TemplateScreenContent(
    private val viewModel: ToneSettingsViewModel,
    private val callbacks: DismissHandler,
    private val screenIndex: Int,
) : ComposeFunction3 {

    /**
     * Runs only inside composition; scope is not read here, only composer and flags.
     */
    override fun invoke(
        scope: t_2,
        composer: Composer,
        flags: Int,
    ) {
        // The infix "and" binds tighter than "!=", so this reads (flags and 17) != 16. It is true
        // unless bit 4 is set and bit 0 is clear: flags 16 gives false, while 17 or 0 give true.
        // The second argument is always 0 or 1.
        val shouldExecute = composer.shouldExecute(
            flags and 17 != 16,
            flags and 1,
        )

        if (shouldExecute) {
            // Indexes 0 to 4 have their own layout. Any other value, negative ones included, falls
            // through to the PetsScreen layout.
            when (screenIndex) {

                // Branches 0, 1 and 2 differ only in the screen instance and the ids they pass.
                // Cancel and continue ids run 0 to 5 in pairs, and the link ids run 12 to 14, so
                // each button keeps its own number.
                0 -> {
                    // A true value is passed as skip, so the stagger delay is skipped while a
                    // transition is running.
                    val isTransitioning = viewModel.isTransitioning.value

                    Column(
                        modifier = Frequency1Screen.instance.withStaggerDelay(
                            modifier = Modifier,
                            skip = isTransitioning,
                            delayMs = 0,
                        ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Subtitle(
                            textResId = 2131952547,
                            screen = Frequency1Screen.instance,
                        )

                        FixedHeightSpacer(ToneDimens.cornerRadius)

                        // Each remember is keyed on callbacks, so the dispatcher is rebuilt only
                        // when callbacks changes. Otherwise the same instance is reused on every
                        // recomposition.
                        ConfirmDialog(
                            onCancelClicked = remember(callbacks) { ToneEventDispatcher(callbacks, eventId = 0) },
                            onContinueClicked = remember(callbacks) { ToneEventDispatcher(callbacks, eventId = 1) },
                            modifier = Modifier.fillMaxWidth(1.0f),
                            isContinueEnabled = false,
                            screen = Frequency1Screen.instance,
                        )

                        FixedHeightSpacer(ToneDimens.iconSize)

                        TextLink(
                            textResId = 2131952119,
                            onClick = remember(callbacks) { HandlerReference(callbacks, 12) },
                            modifier = null,
                            screen = Frequency1Screen.instance,
                        )
                    }
                }

                1 -> {
                    val isTransitioning = viewModel.isTransitioning.value

                    Column(
                        modifier = Frequency2Screen.instance.withStaggerDelay(
                            modifier = Modifier,
                            skip = isTransitioning,
                            delayMs = 0,
                        ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Subtitle(
                            textResId = 2131952547,
                            screen = Frequency2Screen.instance,
                        )

                        FixedHeightSpacer(ToneDimens.cornerRadius)

                        ConfirmDialog(
                            onCancelClicked = remember(callbacks) { ToneEventDispatcher(callbacks, eventId = 2) },
                            onContinueClicked = remember(callbacks) { ToneEventDispatcher(callbacks, eventId = 3) },
                            modifier = Modifier.fillMaxWidth(1.0f),
                            isContinueEnabled = false,
                            screen = Frequency2Screen.instance,
                        )

                        FixedHeightSpacer(ToneDimens.iconSize)

                        TextLink(
                            textResId = 2131952119,
                            onClick = remember(callbacks) { HandlerReference(callbacks, 13) },
                            modifier = null,
                            screen = Frequency2Screen.instance,
                        )
                    }
                }

                2 -> {
                    val isTransitioning = viewModel.isTransitioning.value

                    Column(
                        modifier = Frequency3Screen.instance.withStaggerDelay(
                            modifier = Modifier,
                            skip = isTransitioning,
                            delayMs = 0,
                        ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Subtitle(
                            textResId = 2131952547,
                            screen = Frequency3Screen.instance,
                        )

                        FixedHeightSpacer(ToneDimens.cornerRadius)

                        ConfirmDialog(
                            onCancelClicked = remember(callbacks) { ToneEventDispatcher(callbacks, eventId = 4) },
                            onContinueClicked = remember(callbacks) { ToneEventDispatcher(callbacks, eventId = 5) },
                            modifier = Modifier.fillMaxWidth(1.0f),
                            isContinueEnabled = false,
                            screen = Frequency3Screen.instance,
                        )

                        FixedHeightSpacer(ToneDimens.iconSize)

                        TextLink(
                            textResId = 2131952119,
                            onClick = remember(callbacks) { HandlerReference(callbacks, 14) },
                            modifier = null,
                            screen = Frequency3Screen.instance,
                        )
                    }
                }

                // Index 3 uses handler ids 15 and 16, and index 4 uses 17 and 18. These continue
                // after the 12 to 14 used by the frequency links.
                3 -> {
                    Column(
                        modifier = screenContentModifier(Modifier, viewModel),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Subtitle(
                            textResId = 2131953815,
                            modifier = Modifier,
                            screen = MattressPlacementScreen.instance,
                        )

                        FixedHeightSpacer(ToneDimens.padding)

                        Body(
                            textResId = 2131952965,
                            onClick = remember(callbacks) { HandlerReference(callbacks, 15) },
                            modifier = null,
                            icon = null,
                            iconSpacing = 0.0f,
                            screen = MattressPlacementScreen.instance,
                        )

                        FixedHeightSpacer(ToneDimens.iconSize)

                        IconActionButton(
                            textResId = 2131953687,
                            onClick = remember(callbacks) { HandlerReference(callbacks, 16) },
                            screen = MattressPlacementScreen.instance,
                        )
                    }
                }

                4 -> {
                    // The padding is built first and given as the base to screenContentModifier,
                    // so it sits inside the chain that function receives. No other branch adds
                    // this padding.
                    val width = paddingValuesOf(ToneDimens.width)
                    val maxWidthModifier = Modifier.padding(width)
                    val scaffoldModifier: Modifier = screenContentModifier(maxWidthModifier, viewModel)

                    Column(
                        modifier = scaffoldModifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Body(
                            textResId = 2131952965,
                            onClick = remember(callbacks) { HandlerReference(callbacks, 17) },
                            modifier = null,
                            icon = null,
                            iconSpacing = 0.0f,
                            screen = BelmeniaAllDoneScreen.instance,
                        )

                        FixedHeightSpacer(ToneDimens.iconSize)

                        IconActionButton(
                            textResId = 2131953687,
                            onClick = remember(callbacks) { HandlerReference(callbacks, 18) },
                            screen = BelmeniaAllDoneScreen.instance,
                        )
                    }
                }

                else -> {
                    // The fallback branch uses dispatcher ids 6 and 7, the next pair after those
                    // of the frequency screens.
                    Column(
                        modifier = screenContentModifier(Modifier, viewModel),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Body(
                            textResId = 2131951993,
                            onClick = remember(callbacks) { ToneEventDispatcher(callbacks, eventId = 6) },
                            modifier = null,
                            icon = null,
                            iconSpacing = 0.0f,
                            screen = PetsScreen.instance,
                        )

                        FixedHeightSpacer(ToneDimens.iconSize)

                        IconActionButton(
                            textResId = 2131953809,
                            onClick = remember(callbacks) { ToneEventDispatcher(callbacks, eventId = 7) },
                            screen = PetsScreen.instance,
                        )
                    }
                }
            }
        } else {
            // When shouldExecute is false, none of the branches run. The composer moves past this
            // group, and nothing in it is composed in that pass.
            composer.skipToGroupEnd()
        }
    }
}
