/*
 * Renders pieces of the dream diary screen in Compose: a bottom action bar, a diary list item,
 * dream type chips and an empty-list message. DiaryListItem lays out DiaryItemContent beside edit
 * and delete buttons. DiaryItemContent draws one DreamTypeLabel per entry in the item's
 * dreamTypes. Each label is a non-clickable, filled DreamTypeChip. Colors, dimensions and text
 * styles come from the LocalAppColors, LocalAppDimens and LocalTextStyles composition locals, so
 * these functions must be called under a theme that provides them.
 */
package app.dream

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorbenor.app.model.DreamType
import com.dorbenor.app.ui.model.DreamDiaryUiItem
import components.BottomActionBar
import theme.LocalAppColors
import theme.LocalAppDimens
import theme.LocalTextStyles
import app.ui.modifier.clipShape

/**
 * Элементы страницы «Сны»: панель действий, элемент списка записей,
 * чип типа сна и текст пустого списка.
 */
object SoundsComposables {

    val listSpacing = 16.dp

    val valueSteps = intArrayOf(8, 10, 12, 14, 16, 18, 20)

    /**
     * Панель с кнопкой «Готово»; кнопка открытия списка активна только при [enabled].
     */
    @Composable
    fun DorbenorBottomSheetComposable(
        onOpenListClick: () -> Unit,
        onDoneClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean
    ) {
        // Turning the callback into null when disabled lets one nullable value drive both the
        // click handler and the enabled flag on the next line, so a disabled button never holds a
        // live action.
        val openListClick = if (enabled) onOpenListClick else null
        val openListEnabled = openListClick != null
        // The check icon, onDoneClick and modifier are passed to Content positionally, and the
        // trailing lambda adds the list button as an extra action.
        BottomActionBar.Content(
            { Icon(imageVector = Icons.Default.Check, contentDescription = null) },
            onDoneClick,
            modifier
        ) {
            // The safe call makes the click a no-op when openListClick is null, although the
            // button is also disabled in that case.
            IconButton(onClick = { openListClick?.invoke() }, enabled = openListEnabled) {
                Icon(imageVector = Icons.AutoMirrored.Filled.List, contentDescription = null)
            }
        }
    }

    /**
     * Элемент списка записей с кнопками редактирования и удаления.
     */
    @Composable
    fun DiaryListItem(
        onEditClick: () -> Unit,
        onDeleteClick: () -> Unit,
        item: DreamDiaryUiItem,
        modifier: Modifier
    ) {
        // The surface color is painted in a rounded shape using the theme's card corner radius, so
        // the whole item reads as one card.
        ConstraintLayout(
            modifier = modifier.background(
                LocalAppColors.current.surface,
                RoundedCornerShape(LocalAppDimens.current.cardCornerRadius)
            )
        ) {
            val (content, actions) = createRefs()
            DiaryItemContent(
                item,
                Modifier.constrainAs(content) {
                    start.linkTo(parent.start)
                    // Ending the content at the start of the action row, together with
                    // fillToConstraints, gives the text only the width left after the buttons.
                    // Long titles therefore wrap instead of running under the icons.
                    end.linkTo(actions.start)
                    top.linkTo(parent.top)
                    width = Dimension.fillToConstraints
                }
            )
            Row(
                modifier = Modifier.constrainAs(actions) {
                    end.linkTo(parent.end)
                    // The buttons are centered on the full card height, so they stay vertically
                    // centered however many lines the title takes.
                    centerVerticallyTo(parent)
                }
            ) {
                IconButton(onClick = onEditClick) {
                    Icon(imageVector = Icons.Default.Edit, contentDescription = null)
                }
                IconButton(onClick = onDeleteClick) {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                }
            }
        }
    }

    /**
     * Содержимое записи: заголовок и метка типа сна.
     */
    @Composable
    fun DiaryItemContent(item: DreamDiaryUiItem, modifier: Modifier) {
        val dimens = LocalAppDimens.current
        // The padding calls stack: startPadding on the left, spacingMedium on the right, and
        // spacingMedium above and below.
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = dimens.startPadding)
                .padding(end = dimens.spacingMedium)
                .padding(vertical = dimens.spacingMedium)
        ) {
            val (title, type) = createRefs()
            Text(
                text = item.text,
                modifier = Modifier.constrainAs(title) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // The title stops spacingMedium before the type row and fills the rest of the
                    // width, so it never touches the labels.
                    end.linkTo(type.start, margin = dimens.spacingMedium)
                    width = Dimension.fillToConstraints
                }
            )
            Row(
                modifier = Modifier.constrainAs(type) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
            ) {
                // Each entry is converted with DreamType.valueOf and shown as a label, in list
                // order, inside a row pinned to the top end.
                item.dreamTypes.forEach { DreamTypeLabel(DreamType.valueOf(it)) }
            }
        }
    }

    /**
     * Круглый чип типа сна: выбранный залит цветом типа, невыбранный обведён рамкой.
     */
    @Composable
    fun DreamTypeChip(
        onClick: () -> Unit,
        dreamType: DreamType,
        selected: Boolean,
        clickable: Boolean,
        minSize: Dp = LocalAppDimens.current.chipSize,
        contentPadding: PaddingValues = ButtonDefaults.ContentPadding
    ) {
        // The clip is applied first so that the background, the border and the click ripple all
        // stay inside the circle.
        var chipModifier = Modifier.clipShape(CircleShape)
        // A selected chip is filled with the type's color. An unselected chip gets only a ring of
        // borderWidth in that color.
        if (selected) {
            chipModifier = chipModifier.background(dreamType.color())
        } else {
            chipModifier = chipModifier.border(
                LocalAppDimens.current.borderWidth,
                dreamType.color(),
                CircleShape
            )
        }
        // Non-clickable chips get no click handler, ripple or button role, so they act as plain
        // labels for accessibility.
        if (clickable) {
            chipModifier = chipModifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = LocalAppColors.current.rippleColor),
                role = Role.Button,
                onClick = onClick
            )
        }
        // defaultMinSize comes before padding, so minSize bounds the outer size and the padding
        // sits inside it. With the default chipSize, the chip is at least that wide and tall. With
        // minSize 0, it is just the text plus padding.
        Box(
            modifier = chipModifier
                .defaultMinSize(minWidth = minSize, minHeight = minSize)
                .padding(contentPadding),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(dreamType.titleRes),
                maxLines = 1,
                style = LocalTextStyles.current.caption
            )
        }
    }

    /**
     * Некликабельная метка типа сна; [modifier] не применяется.
     */
    @Composable
    fun DreamTypeLabel(dreamType: DreamType, modifier: Modifier = Modifier) {
        val dimens = LocalAppDimens.current
        // Labels are always drawn filled and never respond to taps. Their compact padding replaces
        // the button padding so they fit inside a list row.
        DreamTypeChip(
            onClick = {},
            dreamType = dreamType,
            selected = true,
            clickable = false,
            minSize = 0.dp,
            contentPadding = PaddingValues(
                horizontal = dimens.spacingMedium,
                vertical = dimens.spacingSmall
            )
        )
    }

    /**
     * Текст по центру, показываемый при пустом списке.
     */
    @Composable
    fun EmptyListText(modifier: Modifier) {
        // The text fills the width minus spacingLarge on each side, and wrapContentWidth centers
        // the measured text within that width. The caller's modifier is applied last, so it
        // affects only the centered text.
        Text(
            text = stringResource(2131952131),
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppDimens.current.spacingLarge)
                .wrapContentWidth(Alignment.CenterHorizontally)
                .then(modifier),
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalTextStyles.current.caption
        )
    }
}
