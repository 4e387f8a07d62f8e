// Branches of BarActionLambda for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from BarActionLambda.kt.
package com.dorbenor.ui.bar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import buttons.ButtonContent
import cards.ClickableCard
import com.dorbenor.app.R
import meditation.HowItWorksSection
import meditation.MeditationCard
import newsletter.NewsletterSection
import recordings.RecordingsSection
import recordings.actionRowStyle
import sections.ClickableSection
import theme.LocalAppTypography
import theme.LocalDimens
import weather.PartlyCloudyHeader

            /**
             * Each branch draws one kind of bar action and passes it the same onClick. Kinds 5 and
             * 6 share RecordingsSection, and 8 has no branch of its own, so it falls to the else
             * arm.
             */
            2 -> ClickableCard(onClick)
            3 -> TextButton(onClick = onClick, content = ButtonContent)
            4 -> ClickableSection(onClick)
            5, 6 -> RecordingsSection(onClick)
            /**
             * Kind 7 builds its row here. The row style comes first, then clickable, then padding,
             * so the padded area responds to taps as well. The spacing and paddings come from
             * LocalDimens.
             */
            7 -> Row(
                modifier = Modifier
                    .actionRowStyle()
                    .clickable(onClick = onClick)
                    .padding(
                        horizontal = LocalDimens.current.horizontalPadding,
                        vertical = LocalDimens.current.verticalPadding
                    ),
                horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description, so the label text next to it is what
                // accessibility services read for this row.
                Icon(painter = painterResource(R.drawable.ic_touch), contentDescription = null)
                Text(
                    text = stringResource(R.string.ambient_sounds),
                    style = LocalAppTypography.current.labelStyle
                )
            }
            /**
             * Kinds 9 to 11 each map to one composable that takes onClick.
             */
            9 -> PartlyCloudyHeader(onClick)
            10 -> MeditationCard(onClick)
            11 -> HowItWorksSection(onClick)
            else -> NewsletterSection(onClick)
