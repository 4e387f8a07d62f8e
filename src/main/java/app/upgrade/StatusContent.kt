/*
 * Builds the Compose UI for an upgrade screen: a status card for the current subscription, an
 * upgrade prompt, feature rows and footer buttons. showUpgradePrompt branches on the item it
 * receives. The DEFAULT item goes to showFooter, and any other item gets a heading from showText,
 * the status card from showStatus and a secondary action line. showStatus in turn shows either
 * plan and billing lines or a formatted price, depending on whether the item's subscriptionDetails
 * carry plans. The functions hold no state of their own; sizes, colours and styles come from
 * LocalAppDimens, LocalAppColors, LocalAppTypography, AppDimens and TextStyles, plus the few fixed
 * values kept on the object.
 */
package app.upgrade

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorbenor.app.R
import com.dorbenor.app.ui.model.UpgradeFeatureUiItem
import com.dorbenor.app.ui.model.UpgradeSubscriptionUiItem
import app.theme3.AppDimens
import theme.LocalAppColors
import app.theme3.LocalAppDimens
import theme.LocalAppTypography
import app.theme3.TextStyles
import app.theme3.ThemeUtils.widthFraction
import app.billing2.PricingPhase
import app.screen.Panel
import app.ui.button.PrimaryButton
import app.collections.ColorSet

/**
 * A stateless singleton, so each composable can be called from any composition without setup; the
 * vals below are shared by its functions.
 */
object StatusContent {

    // Translucent backdrop behind the subscription status label
    val scrimColor = Color(
        color = 4280295499,
    ).copy(alpha = 0.40F)

    /**
     * In this file it is read only by showButton, as the minimum height of its panel, so changing
     * it changes that button's height.
     */
    val horizontalPadding = 32.dp

    val verticalSpacing = 20.dp

    //region: Status Section

    @Composable
    fun showText(text: String) {
        // The text fills the width so that TextAlign.Center centres it across the whole row rather
        // than within the text's own measured width.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            style = TextStyles.textStyleH,
            textAlign = TextAlign.Center
        )
    }

    @Composable
    fun showStatus(
        item: UpgradeSubscriptionUiItem,
        modifier: Modifier
    ) {
        // height(IntrinsicSize.Max) sets the column's height from its content's maximum intrinsic
        // height before the children are measured.
        Column(
            modifier = modifier.height(IntrinsicSize.Max),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingMedium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Clipping this inner column to the card corner radius gives the scrim label and the
            // card body one shared rounded outline, because both backgrounds are drawn inside the
            // clip.
            Column(
                modifier = Modifier.clip(RoundedCornerShape(LocalAppDimens.current.cardCornerRadius)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The label formats the current-status string with subscriptionKey as its argument
                // and draws scrimColor, at 40 percent alpha, behind it.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = scrimColor)
                        .padding(
                            horizontal = LocalAppDimens.current.spacingMedium,
                            vertical = LocalAppDimens.current.spacingSmall
                        ),
                    text = stringResource(
                        R.string.screen_upgrade_text_current_status,
                        item.subscriptionKey
                    ),
                    style = TextStyles.textStyleStatus,
                    textAlign = TextAlign.Center
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = LocalAppColors.current.cardBackground)
                        .padding(
                            horizontal = LocalAppDimens.current.spacingMedium,
                            vertical = LocalAppDimens.current.spacingSmall
                        )
                ) {
                    // Items without plans show the plan and billing lines, and items with plans
                    // (the store's offer) show the price of the default plan.
                    if (item.subscriptionDetails.plans.isEmpty()) {
                        // Both lines pass only subscriptionKey to their format strings, so the
                        // plan and billing wording here depends on that key alone.
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(
                                R.string.screen_upgrade_text_current_plan,
                                item.subscriptionKey
                            ),
                            style = TextStyles.textStyleE,
                            textAlign = TextAlign.Center
                        )

                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(
                                R.string.screen_upgrade_text_current_billing,
                                item.subscriptionKey
                            ),
                            color = LocalAppColors.current.secondaryText,
                            style = TextStyles.textStyleQ,
                            textAlign = TextAlign.Center
                        )
                    } else {
                        // The context is taken from the composition so that the price label below
                        // can be formatted with context.getString.
                        val context = LocalContext.current
                        // The price is formatted from the item's default plan on every
                        // recomposition of this branch.
                        val text = item
                            .getPrice()

                        // If getPrice returns an empty string, the Text shows nothing rather than
                        // the price template with a blank. Any non-empty value is inserted as the
                        // template's single argument. This Text repeats the card background and
                        // padding, so its content sits inset again inside the column's own
                        // padding.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(color = LocalAppColors.current.cardBackground)
                                .padding(
                                    horizontal = LocalAppDimens.current.spacingMedium,
                                    vertical = LocalAppDimens.current.spacingSmall
                                ),
                            text = if(text.isEmpty()) {
                                ""
                            } else {
                                context.getString(
                                    R.string.screen_upgrade_text_subscription_price,
                                    text
                                )
                            },
                            style = TextStyles.textStyleC,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
    //endregion: Status Section

    //region: Upgrade Section

    @Composable
    fun showUpgradePrompt(
        item: UpgradeSubscriptionUiItem,
        onUpgradePlayServicesClick: () -> Unit,
    ) {
        // The check uses the item's equals. An item equal to DEFAULT gets only the footer with its
        // call to action and no status card; every other item gets the column with heading, status
        // and action line.
        if(item == UpgradeSubscriptionUiItem.DEFAULT) {
            showFooter(
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.horizontalPadding),
                onActionClick = onUpgradePlayServicesClick
            )
        } else {
            // The padding and the spacedBy gap both use sectionSpacing, so the gaps between the
            // heading, the card and the action line match the column's top and bottom padding.
            Column(
                modifier = Modifier.padding(
                    horizontal = LocalAppDimens.current.horizontalPadding,
                    vertical = LocalAppDimens.current.sectionSpacing
                ),
                verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.sectionSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                showText(stringResource(R.string.screen_upgrade_text_cancel))

                // An empty Modifier gives the card no outer padding of its own; the surrounding
                // column's padding supplies it.
                showStatus(item, Modifier)

                Text(
                    text = stringResource(R.string.screen_upgrade_text_action),
                    color = LocalAppColors.current.secondaryText,
                    style = LocalAppTypography.current.textStyleQ
                )
            }
        }
    }

    @Composable
    fun showItem(item: UpgradeFeatureUiItem) {
        // spacingLarge separates the image from the text column, and CenterVertically lines the
        // image up with the middle of the title and description block.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LocalAppDimens.current.horizontalPadding,
                    vertical = LocalAppDimens.current.spacingMedium
                ),
            horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingLarge),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // read only the title and description.
            Image(
                painter = painterResource(item.imageResId),
                contentDescription = null
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingSmall),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(item.titleResId),
                    style = LocalAppTypography.current.titleMedium
                )

                Text(
                    text = stringResource(item.descriptionResId)
                )
            }
        }
    }

    /** showItem in the compiled form that the feature list's item bodies call (with their composer). */
    @JvmName("showItemIn")
    @Suppress("UNCHECKED_CAST")
    fun showItem(item: UpgradeFeatureUiItem, composer: Composer, changed: Int) {
        // Wraps the composable showItem in a lambda and, through the cast, invokes it as a plain
        // function of the composer and a changed mask of 0; the received changed value is not
        // passed on.
        val body: @Composable () -> Unit = { showItem(item) }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    //endregion: Upgrade Section

    //region: Footer

    @Composable
    fun showButton(
        onClick: () -> Unit
    ) {
        // The panel takes its width from widthFraction() and its minimum height from
        // horizontalPadding, which is 32.dp, and its label is always the upgrade button string.
        Panel(
            onClick = onClick,
            modifier = widthFraction()
                .defaultMinSize(minHeight = horizontalPadding)
        ) {
            Text(
                text = stringResource(R.string.screen_upgrade_button_label)
            )
        }
    }

    /**
     * enabled has no default and follows parameters that do, so callers that skip the earlier
     * defaults must pass it by name. The text and colors defaults are read from the composition at
     * each call, so resource and theme changes reach them.
     */
    @Composable
    fun showActionButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        text: String = stringResource(R.string.screen_upgrade_button_label),
        enabled: Boolean,
        colors: ColorSet = LocalAppColors.current.actionColors
    ) {
        // The Box fills the width and centres its content, so the button keeps its own width and
        // sits in the middle whatever width the caller's modifier gives.
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            PrimaryButton(
                onClick = onClick,
                colors = colors,
                enabled = enabled
            ) {
                Text(text = text)
            }
        }
    }

    // Shown instead of the status when no subscription is known
    @Composable
    fun showFooter(
        onActionClick: () -> Unit,
        modifier: Modifier
    ) {
        Column(
            modifier = modifier
        ) {
            // The rounded panel background is applied before the padding, so the padding lies
            // inside the coloured area. Horizontal padding uses sectionSpacing and vertical
            // padding uses horizontalPadding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = LocalAppColors.current.panelBackground,
                        shape = RoundedCornerShape(AppDimens.panelCornerRadius)
                    )
                    .padding(
                        horizontal = LocalAppDimens.current.sectionSpacing,
                        vertical = LocalAppDimens.current.horizontalPadding
                    ),
                verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.screen_upgrade_footer_title),
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.textStyleFooterTitle
                )

                Text(
                    text = stringResource(R.string.screen_upgrade_footer_description),
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.textStyleFooterBody
                )

                // The button is given no enabled argument, so it follows PrimaryButton's default,
                // and it uses the same action colours as showActionButton's default.
                PrimaryButton(
                    onClick = onActionClick,
                    modifier = widthFraction(),
                    colors = LocalAppColors.current.actionColors
                ) {
                    Text(
                        text = stringResource(R.string.screen_upgrade_footer_button)
                    )
                }
            }
        }
    }

    //endregion: Footer

}
