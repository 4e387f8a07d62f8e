package app.sleep.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.compose.callbacks.ComposeFunction3
import app.compose.callbacks.ComposeFunction4
import app.database.SleepSession
import app.events.EventChannel
import com.dorbenor.ui.widget.VideoPlayerScale
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import q1.b_2
import q1.composableAs

/**
 * A circular indicator that animates to [progress] (at once when not [enabled]) and calls
 * [onAnimationEnd] when it gets there; [spec] draws over it with the animated value.
 */
@Composable
fun CircularProgress(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    spec: ComposeFunction4,
    progress: Float,
    onAnimationEnd: () -> Unit = {},
) {
    val animated by animateFloatAsState(
        progress,
        if (enabled) tween() else snap(),
        label = "progress",
        finishedListener = { onAnimationEnd() },
    )
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(progress = { animated })
        spec.invoke(this, animated, currentComposer, 0)
    }
}

/** A text field showing [text] under [label]; a tap on it calls [onClick]. */
@Composable
fun Picker(
    text: String,
    onValueChange: (String) -> Unit,
    onClick: () -> Unit,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    modifier: Modifier = Modifier,
    label: String = "",
    singleLine: Boolean = true,
) {
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier.clickable(enabled = enabled, onClick = onClick),
        enabled = enabled,
        readOnly = readOnly,
        label = { Text(label) },
        singleLine = singleLine,
    )
}

/**
 * The picker's frame: [onPick] as its header, [shape] as its content, [onDismiss] as its footer
 * and [onCancel] laid over them, all styled by [indicator] (ChannelViewModel).
 */
@Composable
fun SleepPicker(
    indicator: IndicatorSpec,
    modifier: Modifier = Modifier,
    onPick: ComposeFunction3? = null,
    onDismiss: ComposeFunction3? = null,
    onCancel: ComposeFunction3? = null,
    shape: b_2,
) {
    ConstraintLayout(modifier) {
        ChannelViewModel(
            header = onPick?.let { composableAs<@Composable RowScope.() -> Unit>(it) },
            barSpec = indicator,
            contentSpec = indicator,
            content = composableAs<@Composable BoxScope.() -> Unit>(shape),
            footer = onDismiss?.let { composableAs<@Composable RowScope.() -> Unit>(it) },
            overlay = onCancel?.let { composableAs<@Composable BoxScope.() -> Unit>(it) },
        )
    }
}

/** A slider [width] dp wide at [value]. */
@Composable
fun SliderStep(
    width: Float,
    modifier: Modifier = Modifier,
    value: Float,
    onValueChange: (Float) -> Unit,
) {
    Slider(value = value, onValueChange = onValueChange, modifier = modifier.width(width.dp))
}

/** A slider at [value] over the length of [range] in seconds, its track in [state]'s colours. */
@Composable
fun Slider(state: BarState, onValueChange: (Float) -> Unit, value: Float, enabled: Boolean, range: SleepSession) {
    Slider(
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        valueRange = 0f..range.durationSeconds.toFloat(),
        colors = SliderDefaults.colors(inactiveTrackColor = Color(state.colors.marginalsBackground.toULong())),
    )
}

/** A switch showing [checked]; [interactionSource] is not read by it. */
@Composable
fun ToggleButton(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: EventChannel? = null,
    colors: SwitchColors? = null,
) {
    Switch(checked, onCheckedChange, modifier, enabled = enabled, colors = colors ?: SwitchDefaults.colors())
}

/** [text] in [style], at least as tall as [state]'s stroke width; a tap calls [onClick]. */
@Composable
fun TextItem(
    state: BarState,
    onClick: () -> Unit,
    minLines: Int,
    maxLines: Int,
    text: CharSequence,
    style: TextStyle,
    modifier: Modifier,
    singleLine: Boolean,
) {
    Text(
        text as? AnnotatedString ?: AnnotatedString(text.toString()),
        modifier.defaultMinSize(minHeight = state.strokeWidth).clickable(onClick = onClick),
        style = style,
        maxLines = if (singleLine) 1 else maxLines,
        minLines = minLines,
    )
}

/**
 * The time now, written by [formatter], on a rounded surface in the given colours (packed Color
 * values); a tap hands the text to [onClick].
 */
@Composable
fun TimeText(
    formatter: DateTimeFormatter,
    modifier: Modifier = Modifier,
    containerColor: Long,
    contentColor: Long,
    borderColor: Long,
    shadowColor: Long,
    tintColor: Long,
    maxLines: Int = 1,
    underline: Boolean = false,
    leftPadding: Int = 0,
    rightPadding: Int = 0,
    onClick: (String) -> Unit = {},
    textStyle: TextStyle = TextStyle.Default,
    enabled: Boolean = true,
) {
    val text = ZonedDateTime.now().format(formatter)
    val shape = RoundedCornerShape(8.dp)
    Surface(
        onClick = { onClick(text) },
        modifier = modifier.shadow(2.dp, shape, ambientColor = Color(shadowColor.toULong()), spotColor = Color(shadowColor.toULong())),
        enabled = enabled,
        shape = shape,
        color = Color(containerColor.toULong()),
        contentColor = Color((if (enabled) contentColor else tintColor).toULong()),
        border = BorderStroke(1.dp, Color(borderColor.toULong())),
    ) {
        Text(
            text,
            Modifier.padding(start = leftPadding.dp, end = rightPadding.dp),
            maxLines = maxLines,
            style = textStyle,
            textDecoration = if (underline) TextDecoration.Underline else null,
        )
    }
}

/** The video player ([app.ui.media.VideoPlayer]), described by [label]. */
@Composable
fun VideoPlayer(label: String, modifier: Modifier, onClick: () -> Unit, scale: VideoPlayerScale) {
    app.ui.media.VideoPlayer(modifier.semantics { contentDescription = label }, onClick, scale)
}

/**
 * While [visible]: a dialog in [shape] and [color] (a packed Color value) titled [title], its text
 * [subtitle] beside a radio button showing [selected]; OK ([enabled] or not) calls [onConfirm],
 * Cancel [onCancel], a tap on the text [onClick], on the button [onSelect], a dismiss [onDismiss].
 * In the compiled form (composer and flags last) that its restart lambda calls.
 */
@Suppress("UNCHECKED_CAST")
fun SliderDialog(
    onDismiss: () -> Unit, onConfirm: () -> Unit, onCancel: () -> Unit, onSelect: () -> Unit, onClick: () -> Unit,
    enabled: Boolean, title: CharSequence, subtitle: CharSequence, modifier: Modifier, visible: Boolean,
    selected: Boolean, shape: Shape, color: Long, composer: Composer, changed: Int,
) {
    val body: @Composable () -> Unit = {
        if (visible) AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onConfirm, enabled = enabled) { Text(stringResource(android.R.string.ok)) } },
            modifier = modifier,
            dismissButton = { TextButton(onCancel) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text(title.toString()) },
            text = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected, onSelect)
                    Text(subtitle.toString(), Modifier.clickable(onClick = onClick))
                }
            },
            shape = shape,
            containerColor = Color(color.toULong()),
        )
    }
    (body as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** A layout that takes [fraction] of the width that it is given. */
@Composable
fun FractionLayout(fraction: Float) {
    Spacer(Modifier.fillMaxWidth(fraction))
}
