/*
 * Groups companion-level helpers of several kinds: lookups on lf.d1 values for server timestamp
 * placeholders, readers that walk an n7.f_2 value through a fixed order of calls, a Fragment
 * handler for screen events, a channel factory, and Compose UI. The bit readers depend on each
 * other: readBlockHeader gets its entry count from readCodedValue, and each reader relies on the
 * exact order of calls it makes on the same object. The composables nest: HomeContent builds the
 * home screen from ClickableImageCard, MeditationCard and HowItWorksSection, and
 * TextSelectionHandleLayout picks a side and then renders TextSelectionItem inside the popup from
 * TextSelectionHandles. cornerMaskBitmap keeps its bitmap, canvas and draw scope in l2.c_2's
 * static fields, so one set is shared by every call.
 */
package app.util2

import app.util2.SharedHelpers.Companion.IconWithText
import b2.*
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.b1_2
import androidx.compose.foundation.text.selection.q_2
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.fragment.app.Fragment
import com.google.protobuf.z1_2
import com.dorbenor.app.R
import events.LaunchEvent
import events.NavigateBackEvent
import events.OverlayEvent
import events.ReferralEvent
import events.ScreenEvent
import events.VideoEvent
import extensions.navigateTo
import extensions.toAlpha
import home.BannerImageSize
import home.CardImageSize
import home.HomeEventHandler
import home.HowItWorksImageSize
import invite.InviteSheet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import launch.ScreenLauncher
import lifecycle.LifecycleAwareLazy
import links.openUrl
import listeners.TickCallback
import org.json.JSONObject
import org.koin.core.error.NoDefinitionFoundException
import org.tensorflow.lite.DataType
import referral.ReferralSheet
import source.LaunchSource
import textstyles.styledAnnotatedString
import theme.LocalColors
import theme.LocalDimens
import theme.LocalTypography
import volume.VolumeCheckSize
import widgets.CheckableItem
import java.io.IOException
import kotlin.math.ceil
import kotlin.math.max
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Canvas

// Members of SharedHelpers.kt that wait on classes not yet written, moved here verbatim.
abstract class SharedHelpersScreens {

    companion object {
        /**
         * Returns the class's qualified name or null if the given class is null.
         */
        @JvmStatic
        fun qualifiedNameOrNull(type: zr.c_2?): String? = type?.qualifiedName

        /**
         * Returns the local write time stored in the given server timestamp value.
         */
        @JvmStatic
        fun localWriteTime(value: lf.d1): z1_2 {
            // Reads the "__local_write_time__" entry through L().y and converts it with O(); the
            // value is not tested with isServerTimestamp first.
            return value.L().y("__local_write_time__").O()
        }

        /** Extracts the previous value, following nested server timestamps. */
        @JvmStatic
        fun resolvePreviousValue(value: lf.d1): lf.d1 {
            // The previous value can be another placeholder, so the method recurses until it
            // reaches a value that is not one. For placeholder A whose previous value is
            // placeholder B, whose previous value is plain C, the result is C.
            val previous = value.L().x("__previous_value__")
            return if (isServerTimestamp(previous)) {
                resolvePreviousValue(previous)
            } else previous
        }

        /**
         * The extension receiver is the fragment, so calls such as parentFragmentManager,
         * requireActivity and requireContext in the branches act on that fragment.
         */
        @JvmStatic
        fun Fragment.handleFragmentEvent(event: ScreenEvent) {
            // Each branch handles one kind of ScreenEvent. Object events such as NavigateBackEvent
            // and LaunchEvent are matched by equality, and the event classes are matched with is.
            when (event) {
                NavigateBackEvent -> {
                    oa.e_2.D(this).e()
                }
                is OverlayEvent -> {
                    // The event is passed through a lambda that returns it, along with the fixed
                    // destination "overlay".
                    navigateTo("overlay") { event }
                }
                is ReferralEvent -> {
                    val fragmentManager = parentFragmentManager
                    // useReferralSheet picks between the two sheets, and both are shown the same
                    // way.
                    val bottomSheet = if (event.useReferralSheet) ReferralSheet() else InviteSheet()
                    // Both sheets use the same fragment tag, so code that looks up the sheet by
                    // "ReferralBottomSheet" finds whichever one was shown.
                    bottomSheet.show(fragmentManager, "ReferralBottomSheet")
                }
                LaunchEvent -> {
                    // The launcher comes from a.a_2.u(this).a with the ScreenLauncher class and
                    // two nulls, and is then cast. If the result is of any other type, the cast
                    // throws ClassCastException.
                    val launcher = a.a_2.u(this).a(ScreenLauncher::class, null, null) as ScreenLauncher
                    val activity = requireActivity()
                    launcher.launch(activity, LaunchSource.SCREEN)
                }
                is VideoEvent -> {
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so this branch needs an attached fragment, just as the LaunchEvent
                    // branch needs one for requireActivity.
                    requireContext().openUrl("https://www.youtube.com/watch?v=tBo68jIw0yo")
                }
            }
        }

        /**
         * Returns true if the value is a server timestamp placeholder.
         */
        @JvmStatic
        fun isServerTimestamp(value: lf.d1?): Boolean {
            // Both safe calls give null when the value is null or when L() or x returns null, and
            // the method then returns false.
            val type = value?.L()?.x("__type__")
            // The literal sits on the left of ==, so a null N() result compares as false instead
            // of throwing.
            return type != null && "server_timestamp" == type.N()
        }

        // Reads a value that grows into the next field while the current one is all ones.
        @JvmStatic
        fun readCodedValue(bits: n7.f_2, firstBits: Int, secondBits: Int, thirdBits: Int): Int {
            // All three widths must be 31 or less. With these limits, 1 shl width stays a positive
            // Int; Kotlin's Int shl uses only the low five bits of the count, so 1 shl 32 would
            // give 1.
            x5.a_2.c(max(max(firstBits, secondBits), thirdBits) <= 31)
            // Each max is the all-ones value for its width; for example, width 5 gives 31 and
            // width 8 gives 255.
            val firstMax = (1 shl firstBits) - 1
            val secondMax = (1 shl secondBits) - 1
            oa.e_2.s(oa.e_2.s(firstMax, secondMax), 1 shl thirdBits)
            // -1 is the result whenever bits.b() is below the width needed for the next field.
            // readBlockHeader adds 1 to this result, which turns -1 into a count of 0.
            if (bits.b() < firstBits) {
                return -1
            }
            var value = bits.i(firstBits)
            // Worked with widths 5, 8 and 16: a first field of 7 returns 7. A first field of 31
            // adds the second field, so 31 plus 10 returns 41. If the second field is 255 as well,
            // the third field is added to 286.
            if (value == firstMax) {
                if (bits.b() < secondBits) {
                    return -1
                }
                val second = bits.i(secondBits)
                value += second
                if (second == secondMax) {
                    if (bits.b() < thirdBits) {
                        return -1
                    }
                    return bits.i(thirdBits) + value
                }
            }
            // This line is reached when the first field is below its max, or when the second field
            // is below its max.
            return value
        }

        @JvmStatic
        fun Collection<CheckableItem>.uncheckAll() {
            // Each item gets setChecked(false) whatever its current state. An empty collection
            // does nothing.
            for (item in this) {
                item.setChecked(false)
            }
        }

        @JvmStatic
        fun readFlagsHeader(bits: n7.f_2) {
            // The calls on bits happen in a fixed order: t(3), t(8), then two h() calls. Both
            // flags are read before any optional t call, so the first and second flags come from
            // adjacent h() calls.
            bits.t(3)
            bits.t(8)
            val firstFlag = bits.h()
            val secondFlag = bits.h()
            // t(5) depends only on the first flag and t(6) only on the second. If both are false,
            // the method returns after four calls.
            if (firstFlag) {
                bits.t(5)
            }
            if (secondFlag) {
                bits.t(6)
            }
        }

        @JvmStatic
        fun readBlockHeader(bits: n7.f_2) {
            // Every mode value except 0 also reads a coded count next. A mode of 3 matches none of
            // the branches below and returns right after the count is read.
            val mode = bits.i(2)
            var valueBits = 6
            // Mode 0 reads no count; its only other call is t(6).
            if (mode == 0) {
                bits.t(6)
                return
            }
            var flagBits = 5
            // The widths are 5, 8 and 16. A first field of 2 gives a count of 3, and a
            // readCodedValue result of -1 gives a count of 0. With a count of 0, mode 1 calls t(0)
            // and the mode 2 loop never runs.
            val count = readCodedValue(bits, 5, 8, 16) + 1
            if (mode == 1) {
                // The count times seven: a count of 3 calls t(21).
                bits.t(count * 7)
                return
            }
            // bits.h() picks the widths for the whole block. When true: multiplier 1, flag width
            // 7, value width 8. When false: multiplier 5, flag width 5, value width 6.
            if (mode == 2) {
                val extended = bits.h()
                val multiplier = if (extended) 1 else 5
                if (extended) {
                    flagBits = 7
                }
                if (extended) {
                    valueBits = 8
                }
                var index = 0
                while (index < count) {
                    val value: Int
                    // A true h() costs one t(7) call and leaves the entry value at 0, so this
                    // entry never takes the double step below.
                    if (bits.h()) {
                        bits.t(7)
                        value = 0
                    } else {
                        // && short-circuits, so bits.i(flagBits) is read only when the 2-bit field
                        // equals 3. The number of calls on bits therefore changes from entry to
                        // entry.
                        if (bits.i(2) == 3 && bits.i(flagBits) * multiplier != 0) {
                            bits.s()
                        }
                        // With the multiplier of 5, a field of 36 gives 180, and neither that
                        // value nor 0 triggers the extra s() call. With the multiplier of 1, a
                        // field of 180 gives the same value.
                        value = bits.i(valueBits) * multiplier
                        // Any value other than 0 and 180 takes one more s() call before the s()
                        // call that every entry in this branch makes.
                        if (value != 0 && value != 180) {
                            bits.s()
                        }
                        bits.s()
                    }
                    // Values other than 0 and 180 may cover the next entry as well.
                    if (value != 0 && value != 180 && bits.h()) {
                        // The extra step can take index past count by one; the loop still stops,
                        // because it only tests index < count.
                        index++
                    }
                    index++
                }
            }
        }

        @JvmStatic
        fun createSizedPainter(image: ImageBitmap, filterQuality: Int): androidx.compose.ui.graphics.painter.BitmapPainter {
            // The width goes into the high 32 bits and the height into the low 32 bits. For a 100
            // by 50 image the size is (100 shl 32) or 50. The mask stops a height with its sign
            // bit set from filling the width half.
            val width = image.a.width
            val size = (image.a.height.toLong() and 0xffffffffL) or (width.toLong() shl 32)
            val painter = androidx.compose.ui.graphics.painter.BitmapPainter(image, size)
            // The painter is built with the packed size first, and filterQuality is stored
            // afterwards in its s field.
            painter.s = filterQuality
            return painter
        }

        @JvmStatic
        fun <E> createChannel(
            capacity: Int = 0,
            onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
        ): ks.g_2<E> {
            // The capacity uses the same sentinel values as kotlinx.coroutines' Channel factory:
            // 0, -1, -2 and Int.MAX_VALUE each get their own branch, and any other value is
            // treated as an explicit buffer size.
            return when (capacity) {
                // Rendezvous.
                0 -> {
                    // A rendezvous with any policy other than SUSPEND becomes a ks.p_2 of capacity
                    // 1 with that policy.
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        ks.g_2<E>(0)
                    } else {
                        ks.p_2<E>(1, onBufferOverflow)
                    }
                }
                // Conflated.
                -1 -> {
                    // require throws IllegalArgumentException with this message when a conflated
                    // channel is asked for together with DROP_OLDEST or DROP_LATEST.
                    require(onBufferOverflow == BufferOverflow.SUSPEND) {
                        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                    }
                    ks.p_2<E>(1, BufferOverflow.DROP_OLDEST)
                }
                // Unlimited.
                Int.MAX_VALUE -> ks.g_2<E>(Int.MAX_VALUE)
                // Buffered with the default capacity.
                -2 -> {
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        // Under SUSPEND, the buffered case takes its size from ks.j_2.b. Under any
                        // other policy it falls back to capacity 1, as the rendezvous case does.
                        ks.g_2<E>(ks.j_2.b)
                    } else {
                        ks.p_2<E>(1, onBufferOverflow)
                    }
                }
                else -> {
                    // Any other capacity passes straight through: 64 gives ks.g_2(64) under
                    // SUSPEND and ks.p_2(64, policy) otherwise.
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        ks.g_2<E>(capacity)
                    } else {
                        ks.p_2<E>(capacity, onBufferOverflow)
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun TextSelectionHandles(
            offsetProvider: q_2,
            handleReferencePoint: Alignment,
            content: @Composable () -> Unit,
        ) {
            // Both arguments are remember keys, so the position provider is rebuilt only when the
            // alignment or the offset provider changes, not on every recomposition.
            val positionProvider = remember(handleReferencePoint, offsetProvider) {
                androidx.compose.foundation.text.selection.m_2(handleReferencePoint, offsetProvider)
            }
            // onDismissRequest is null, so the popup has no dismiss callback, and the three values
            // in p3.z_2 set its properties.
            Popup(
                popupPositionProvider = positionProvider,
                onDismissRequest = null,
                properties = p3.z_2(false, SecureFlagPolicy.Inherit, false),
                content = content
            )
        }

        @Composable
        @JvmStatic
        fun HowItWorksSection(onClick: () -> Unit) {
            val dimens = LocalDimens.current
            val typography = LocalTypography.current
            // clip comes before clickable, so the click indication is confined to the rounded
            // shape. The end padding is applied after the background, so it keeps the image clear
            // of the card's right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimens.cardCornerRadius))
                    .clickable(onClick = onClick)
                    .background(LocalColors.current.cardBackground)
                    .padding(end = dimens.largePadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column all the width the fixed-size image leaves.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(dimens.largePadding),
                    verticalArrangement = Arrangement.spacedBy(dimens.smallSpacing)
                ) {
                    Text(text = stringResource(2131952488), style = typography.cardTitleStyle)
                    Text(text = stringResource(2131953699), style = typography.bodyStyle)
                }
                // Aligned to the bottom of the row, so the image sits on the card's lower edge
                // while the texts stay centred vertically.
                IconWithText(
                    iconId = R.drawable.im_how_works,
                    modifier = Modifier
                        .size(HowItWorksImageSize.width, HowItWorksImageSize.height)
                        .align(Alignment.Bottom)
                )
            }
        }

        @Composable
        @JvmStatic
        fun MeditationCard(onClick: () -> Unit) {
            val dimens = LocalDimens.current
            val colors = LocalColors.current
            val typography = LocalTypography.current
            // Here the shape goes to background rather than to clip, so the rounded corners affect
            // only what is drawn.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = colors.cardBackground,
                        shape = RoundedCornerShape(dimens.cardCornerRadius)
                    )
                    .padding(dimens.cardPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconWithText(
                    iconId = R.drawable.im_girl_meditating,
                    modifier = Modifier.size(BannerImageSize)
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(dimens.contentSpacing)
                ) {
                    Text(text = stringResource(2131953546), style = typography.bannerTitleStyle)
                    Text(text = stringResource(2131953099), style = typography.secondaryBodyStyle)
                    // The container colour comes from colors.accent, and the border colour from
                    // passing colors.buttonBorder through b2.u0_2.
                    Button(
                        onClick = onClick,
                        colors = ButtonDefaults.buttonColors(containerColor = colors.accent),
                        border = BorderStroke(dimens.borderWidth, b2.u0_2(colors.buttonBorder)),
                    ) {
                        Text(text = stringResource(2131953411))
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun ClickableImageCard(
            @DrawableRes imageId: Int,
            @StringRes descriptionId: Int,
            onClick: () -> Unit,
            backgroundModifier: Modifier
        ) {
            val dimens = LocalDimens.current
            val colors = LocalColors.current
            // The caller's modifier comes first, so HomeContent's weight(1f) can split the row
            // evenly between the two cards.
            Column(
                modifier = backgroundModifier
                    .background(
                        color = colors.cardBackground,
                        shape = RoundedCornerShape(dimens.cardCornerRadius)
                    )
                    .padding(dimens.cardPadding),
                verticalArrangement = Arrangement.spacedBy(dimens.contentSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                IconWithText(
                    iconId = imageId,
                    modifier = Modifier.size(CardImageSize)
                )
                Button(
                    onClick = onClick,
                    colors = ButtonDefaults.buttonColors(containerColor = colors.accent),
                    border = BorderStroke(dimens.borderWidth, colors.cardBorder),
                ) {
                    Text(text = stringResource(id = descriptionId))
                }
            }
        }

        @Composable
        @JvmStatic
        fun HomeContent(eventHandler: HomeEventHandler) {
            val dimens = LocalDimens.current
            val typography = LocalTypography.current
            // statusBarsPadding comes before verticalScroll, so the inset stays fixed while the
            // content scrolls. The padding after verticalScroll belongs to the scrolled content,
            // so the bottom padding is only seen after scrolling to the end.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = dimens.cardPadding,
                        top = dimens.largePadding,
                        end = dimens.cardPadding,
                        bottom = dimens.bottomPadding
                    ),
                verticalArrangement = Arrangement.spacedBy(dimens.sectionSpacing)
            ) {
                Text(text = stringResource(2131953093), style = typography.screenTitleStyle)
                Text(text = stringResource(2131953109), style = typography.bodyStyle)
                // Both cards are built inside this Row's scope, which is where their weight(1f)
                // modifier comes from.
                Row(horizontalArrangement = Arrangement.spacedBy(dimens.sectionSpacing)) {
                    ClickableImageCard(
                        imageId = R.drawable.im_ripple,
                        descriptionId = 2131953150,
                        onClick = eventHandler::onRippleClicked,
                        backgroundModifier = Modifier.weight(1f)
                    )
                    ClickableImageCard(
                        imageId = R.drawable.im_mandala,
                        descriptionId = 2131952670,
                        onClick = eventHandler::onMandalaClicked,
                        backgroundModifier = Modifier.weight(1f)
                    )
                }
                // Each section gets a method reference on the handler, so a click goes straight to
                // the matching handler method.
                MeditationCard(onClick = eventHandler::onMindfulBreathingClicked)
                HowItWorksSection(onClick = eventHandler::onHowItWorksClicked)
            }
        }

        // Shows a selection handle anchored on the side that matches the text direction.
        @Composable
        @JvmStatic
        fun TextSelectionHandleLayout(
            offsetProvider: q_2,
            isStartHandle: Boolean,
            direction: ResolvedTextDirection,
            handlesCrossed: Boolean,
            minTouchTargetSize: DpSize = DpSize.Unspecified,
            handleSize: Float,
            modifier: Modifier,
        ) {
            // If the handle is on the crossed side, flip it.
            val isLeft = if (isStartHandle) {
                // Truth table for the start handle: Ltr and not crossed gives left, Rtl and
                // crossed gives left, and every other case gives right. The end handle always
                // takes the opposite, so Ltr and not crossed puts the end handle on the right.
                direction == ResolvedTextDirection.Ltr && !handlesCrossed ||
                        direction == ResolvedTextDirection.Rtl && handlesCrossed
            } else {
                !(direction == ResolvedTextDirection.Ltr && !handlesCrossed ||
                        direction == ResolvedTextDirection.Rtl && handlesCrossed)
            }
            // The reference point is the opposite corner from the side: a left handle is anchored
            // at TopRight.
            val handleReferencePoint = if (isLeft) {
                AbsoluteAlignment.TopRight
            } else {
                AbsoluteAlignment.TopLeft
            }
            // The remember keys include isLeft, so when the handles cross and change sides, the
            // semantics properties are rebuilt with the new side.
            val semanticsProperties = remember(offsetProvider, isStartHandle, isLeft) {
                androidx.compose.foundation.text.selection.c_2(offsetProvider, isStartHandle, isLeft)
            }
            @Suppress("UNCHECKED_CAST")
            val handleModifier = modifier.semantics(
                mergeDescendants = false,
                properties = semanticsProperties as (SemanticsPropertyReceiver) -> Unit
            )
            // Read outside the popup and provided again inside it, so the handle content sees the
            // same view configuration as the caller.
            val viewConfiguration = LocalViewConfiguration.current
            TextSelectionHandles(offsetProvider, handleReferencePoint) {
                CompositionLocalProvider(LocalViewConfiguration provides viewConfiguration) {
                    TextSelectionItem(
                        iconVisible = { true },
                        modifier = if (minTouchTargetSize.isSpecified) {
                            // When minTouchTargetSize is given, sizeIn only raises the minimum
                            // size; otherwise the handle keeps the size TextSelectionItem gives
                            // it.
                            handleModifier.sizeIn(
                                minWidth = minTouchTargetSize.width,
                                minHeight = minTouchTargetSize.height
                            )
                        } else {
                            handleModifier
                        },
                        isLeft = isLeft
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun TextSelectionItem(
            iconVisible: () -> Boolean,
            modifier: Modifier,
            isLeft: Boolean
        ) {
            Spacer(
                modifier
                    .size(b1_2.a, b1_2.b)
                    .composed {
                        // The colour is read in the composed block, so it follows
                        // LocalTextSelectionColors where the modifier is used.
                        val handleColor = LocalTextSelectionColors.current.handleColor
                        Modifier.drawWithCache {
                            onDrawWithContent {
                                drawContent()
                                // iconVisible is called in the draw phase, so it is checked again
                                // on every draw. The content is drawn first and the handle on top
                                // of it.
                                if (iconVisible()) {
                                    // For a width of 22, the radius is 11 and the circle is
                                    // centred at (11, height - 11), so it touches the bottom edge.
                                    val radius = size.width / 2f
                                    drawCircle(handleColor, radius, center = Offset(radius, size.height - radius))
                                    // An 11 by 11 square in that example: at x 11 for a left
                                    // handle, filling the top-right quarter, and at x 0 otherwise,
                                    // filling the top-left quarter. The pointed corner lies toward
                                    // the text.
                                    drawRect(
                                        handleColor,
                                        topLeft = Offset(if (isLeft) radius else 0f, 0f),
                                        size = Size(radius, radius)
                                    )
                                }
                            }
                        }
                    }
            )
        }

        @Composable
        @JvmStatic
        fun VolumeControl(
            onClick: () -> Unit,
            onVolumeChangeDelta: (Float) -> Unit,
            @DrawableRes iconResId: Int,
            @StringRes labelResId: Int,
            volumeLayerHeight: () -> Float,
            modifier: Modifier = Modifier,
            enabled: Boolean,
            selected: Boolean,
            checked: Boolean = selected,
        ) {
            val dimens = LocalDimens.current
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(dimens.smallSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val colors = LocalColors.current
                // Selection drives both colours: the background is the highlight at half alpha,
                // and the layer is the full highlight. When not selected, both animate to
                // colors.inactive.
                val highlightColor = colors.highlight.primaryColor()
                val backgroundColor by animateColorAsState(
                    if (selected) highlightColor.copy(alpha = 0.5f) else colors.inactive
                )
                val layerColor by animateColorAsState(
                    if (selected) highlightColor else colors.inactive
                )
                // The measured size is kept in state, so the drag handler can turn pixel deltas
                // into fractions of the tile height.
                val tileSize = remember { mutableStateOf(IntSize.Zero) }
                val interactionSource = remember { MutableInteractionSource() }
                Box(Modifier.fillMaxSize()) {
                    // onSizeChanged comes first, so it records the tile's full size; clip comes
                    // before clickable, so the ripple keeps inside the rounded corners.
                    var tileModifier = Modifier
                        .onSizeChanged { tileSize.value = it }
                        .clip(RoundedCornerShape(dimens.tileCornerRadius))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(color = highlightColor),
                            enabled = enabled,
                            onClick = onClick
                        )
                        .drawWithContent {
                            drawRect(backgroundColor)
                            // volumeLayerHeight is called inside the draw block, so it is read on
                            // every draw. The layer grows up from the bottom edge and is drawn
                            // under the icon content.
                            val layerHeight = volumeLayerHeight()
                            drawRect(
                                layerColor,
                                topLeft = Offset(0f, size.height - layerHeight),
                                size = Size(size.width, layerHeight)
                            )
                            drawContent()
                        }
                    if (selected) {
                        // Dragging is added only while selected. The delta is negated and divided
                        // by the tile height: on a 200-pixel tile, dragging up 50 pixels sends
                        // +0.25.
                        tileModifier = tileModifier.draggable(
                            state = rememberDraggableState { delta ->
                                onVolumeChangeDelta(-delta / tileSize.value.height)
                            },
                            orientation = Orientation.Vertical
                        )
                    }
                    Box(tileModifier) {
                        Image(
                            painter = painterResource(iconResId),
                            contentDescription = stringResource(labelResId),
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1f)
                                .padding(dimens.iconPadding)
                        )
                    }
                    // The check mark's scale is animated toward checked.toAlpha() and applied
                    // before the size, clip and background, so the whole badge scales together.
                    val checkScale by animateFloatAsState(checked.toAlpha())
                    Image(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = null,
                        modifier = Modifier
                            .scale(scaleX = checkScale, scaleY = checkScale)
                            .size(VolumeCheckSize)
                            .clip(CircleShape)
                            .background(colors.checkBackground)
                            .padding(dimens.smallSpacing)
                            .align(Alignment.TopEnd),
                        contentScale = ContentScale.Fit
                    )
                }
                // minLines and maxLines are both 2, so every label takes two lines of height,
                // whatever the length of its text.
                Text(
                    text = stringResource(labelResId),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    minLines = 2,
                    style = LocalTypography.current.secondaryBodyStyle
                )
            }
        }

        // Draws a black rect and circle of the given radius into a shared, reusable bitmap.
        @JvmStatic
        fun cornerMaskBitmap(scope: CacheDrawScope, radius: Float): ImageBitmap {
            // The side is twice the rounded-up radius: a radius of 10.3 gives 11 * 2 = 22.
            val bitmapSize = ceil(radius).toInt() * 2
            var image = l2.c_2.a_3
            var canvas = l2.c_2.b
            var drawScope = l2.c_2.c
            // The cached bitmap and canvas are replaced only when they are missing or too small. A
            // smaller radius reuses the larger bitmap, so the drawing only covers its top-left
            // corner.
            if (image == null || canvas == null ||
                bitmapSize > image.a.width || bitmapSize > image.a.height
            ) {
                // The bitmap is built by b2.m0_2.f, and a new canvas is bound to it. Both are
                // stored back into l2.c_2, so later calls share them.
                image = b2.m0_2.f(bitmapSize, bitmapSize, 1)
                l2.c_2.a_3 = image
                canvas = Canvas(image)
                l2.c_2.b = canvas
            }
            // The draw scope is created once and then reused, separately from the bitmap.
            if (drawScope == null) {
                drawScope = d2.b_2()
                l2.c_2.c = drawScope
            }
            val drawParams = drawScope.a
            val layoutDirection = scope.a.layoutDirection
            val bitmap: Bitmap = image.a
            val width = bitmap.width.toFloat()
            val height = bitmap.height.toFloat()
            // The float raw bits are packed with the width high and the height low, and taken from
            // the whole cached bitmap, which can be larger than bitmapSize.
            val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
            // The draw scope's four fields are saved here and restored after drawing, so the
            // shared scope ends up as it was before, whatever those fields held.
            val previousDensity = drawParams.a
            val previousLayoutDirection = drawParams.b
            val previousCanvas = drawParams.c
            val previousSize = drawParams.d
            drawParams.a = scope
            drawParams.b = layoutDirection
            drawParams.c = canvas
            drawParams.d = size
            canvas.i()
            d2.d_2.C0(drawScope, Color.Black.value.toLong(), 0L, drawScope.g(), 0.0f, 58)
            val black = b2.m0_2.d(4278190080L)
            val high = radius.toRawBits().toLong()
            // The radius's raw bits fill both 32-bit halves, so the packed value holds the same
            // float in its high and low parts.
            d2.d_2.C0(drawScope, black, 0L, (radius.toRawBits().toLong() and 0xffffffffL) or (high shl 32), 0.0f, 120)
            d2.d_2.C(
                drawScope,
                b2.m0_2.d(4278190080L),
                radius,
                (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
                120
            )
            canvas.s()
            // Restoring happens after canvas.s(), so the four fields are swapped back in the
            // reverse order of use, and the scope matches what earlier callers left.
            drawParams.a = previousDensity
            drawParams.b = previousLayoutDirection
            drawParams.c = previousCanvas
            drawParams.d = previousSize
            return image
        }

    }
}
