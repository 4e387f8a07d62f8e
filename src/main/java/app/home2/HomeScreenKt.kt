/*
 * Lays out a home screen with Compose. HomeContent reads values from a SleepAlarmViewModel and
 * nests columns and boxes for a header, a SleepTimePicker view, two texts flanked by settings and
 * sounds buttons, a sleep button, an optional referrals badge and, when uiState.banner holds a
 * BarState, the SupportUsSection bar. Every click goes to a method reference on
 * DataManagementEventHandler. Each reference is kept across passes and replaced only when the
 * handler bits equal 32 or the kept value is Composer.Empty. The picker is built inside
 * HomeContent, written to uiState.alarmScope, and handed to two effect objects along with uiState
 * and the handler.
 */
package app.home2

import i1.*
import android.content.Context
import android.text.format.DateFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.layout.LayoutElements.LayoutWeightElement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.speech2.ButtonContent
import app.sleep.ui.BarButtonContent
import app.sleep.ui.SleepTimePicker
import app.sleep.ui.SleepTimePickerViewKt
import app.theme3.AppColors
import app.theme3.AppDimens
import app.theme3.TextStyles
import theme.ThemeLocals
import app.ui.RestartLambda
import androidx.compose.ui.graphics.Brush
import com.dorbenor.app.R
import com.dorbenor.ui.bar.BarComposedModifier
import com.dorbenor.ui.bar.BarDefaults
import com.dorbenor.ui.widget.SleepTimePickerType
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.MutableState
import j0.g1_2
import androidx.compose.ui.platform.NoInspectorInfo
import app.core.i1_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import kotlin.reflect.KFunction0
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

@JvmField
val sleepButtonContent: q1.b_2 = q1.b_2(
    -134370123,
    ButtonContent(3),
    false
)

/**
 * This has the same form as sleepButtonContent but passes 2 to ButtonContent. HomeContent uses it
 * as the sounds button's content.
 */
@JvmField
val soundsButtonContent: q1.b_2 = q1.b_2(
    652796712,
    ButtonContent(2),
    false
)

/**
 * HomeContent uses this as the settings button's content. It differs from the other two only in
 * its first integer and the 1 passed to ButtonContent.
 */
@JvmField
val settingsButtonContent: q1.b_2 = q1.b_2(
    -573685697,
    ButtonContent(1),
    false
)

/**
 * Bar at the bottom of the home screen with a label and the "support us" button.
 * Its background is drawn from the bar colour and an animated progress value.
 */
fun SupportUsSection(value: BarState, eventHandler: DataManagementEventHandler, composer: Composer, changedFlags: Int) {
    composer.Y(-731871101)
    // dirty adds one bit pair per parameter to changedFlags: 4 or 2 for value and 32 or 16 for
    // eventHandler, each chosen by composer.f. For example, with changedFlags 0 and both checks
    // false, dirty is 2 or 16, which gives 18.
    val dirty = changedFlags or (if (composer.f(value)) 4 else 2) or (if (composer.f(eventHandler)) 32 else 16)
    // The second argument is false only when dirty and 0x13 equals 18. The example dirty of 18
    // gives 18, so false. A true check on value gives 20, and 20 and 0x13 is 16, so true. When N
    // returns false, the body is skipped and the else branch runs.
    if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
        val verticalPadding = BarDefaults.verticalPadding
        // progress is obtained through i1.b_2.l from qi.SupportBarProgress.c.value. Its value must
        // be a Number, because both uses below cast it.
        val progress: State<Any?> = i1.b_2.l(qi.SupportBarProgress.c.value, composer)
        val modifier = Modifier
        val clipped: Modifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f).clip(BarDefaults.shape)
        // The brush is built only from value.backgroundColor. The progress value is joined with it
        // inside BarComposedModifier.
        val brush: Brush = i1_2.H(value.backgroundColor, 0.0f, 0.0f, 14)
        val progressValue = (progress.value as Number).toFloat()
        val background = BarComposedModifier(brush, progressValue, 0)
        // The order here matters. The fill, the clip and the background come before
        // navigationBarsPadding, so they cover the whole bar including the inset area, and the
        // padding moves only the content inside. The boolean given to op.g_2.A is true exactly
        // when progress is not 0.0: false for 0.0, true for 0.25.
        val barModifier: Modifier = v1.a_2.a(clipped, NoInspectorInfo, background)
            .alpha(op.g_2.A(0.0f, 3, !((progress.value as Number).toFloat() == 0.0f)))
            .navigationBarsPadding()
        // This column has j0.k.c as its arrangement and Alignment.Start; the row built below is
        // its only child.
        val columnPolicy: MeasurePolicy = j0.u_2.a(j0.k.c, Alignment.Start, composer, 0)
        val hashCode = composer.T.hashCode()
        val localMap: CompositionLocalMap = composer.l()
        val columnModifier: Modifier = v1.a_2.c(composer, barModifier)
        val nodeConstructor = androidx.compose.ui.node.k.b
        // Each node block in this file follows the same order: the a0 call, the S branch, the
        // measure policy, the composition local map, the key hash (only when S is true or it
        // differs from composer.K()), and the modifier last. New blocks should keep this order.
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.k.f
        i1.b_2.z(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.k.e
        i1.b_2.z(composer, localMap, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.k.g
        if (composer.S || composer.K() != hashCode) {
            kotlin.collections.unsigned.a_2.u(hashCode, composer, hashCode, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.k.d
        i1.b_2.z(composer, columnModifier, setModifier)
        val localDimens: ProvidableCompositionLocal<*> = ThemeLocals.LocalDimens
        composer.j(localDimens) as AppDimens
        val rowArrangement: Arrangement.Horizontal = j0.k.g(AppDimens.itemSpacing)
        val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
        val fullWidth: Modifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
        val rowPadding = BarDefaults.verticalPadding
        composer.j(localDimens) as AppDimens
        val rowModifier: Modifier = androidx.compose.foundation.layout.a_2.o(
            fullWidth,
            AppDimens.barHorizontalPadding,
            rowPadding
        )
        val rowPolicy: MeasurePolicy = g1_2.a(rowArrangement, rowAlignment, composer, 48)
        val rowHashCode = composer.T.hashCode()
        val rowLocalMap: CompositionLocalMap = composer.l()
        val rowMaterialized: Modifier = v1.a_2.c(composer, rowModifier)
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        i1.b_2.z(composer, rowPolicy, setMeasurePolicy)
        i1.b_2.z(composer, rowLocalMap, setLocalMap)
        if (composer.S || composer.K() != rowHashCode) {
            kotlin.collections.unsigned.a_2.u(rowHashCode, composer, rowHashCode, setCompositeKeyHash)
        }
        i1.b_2.z(composer, rowMaterialized, setModifier)
        // The label text is fetched through a.a_2.P with an integer resource id and styled with
        // TextStyles.barLabel.
        val label = a.a_2.P(2131953573, composer)
        composer.j(ThemeLocals.LocalTextStyles) as TextStyles
        val labelStyle: TextStyle = TextStyles.barLabel
        // LayoutWeightElement needs a weight above zero. With the constant 1.0f this check never
        // throws.
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // The label is the only child in the row that has a weight (1.0, with fill true); the
        // support button after it has none.
        la.l_2.f(
            label, LayoutWeightElement(1.0f, true), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, labelStyle,
            composer, 0, 0, 131068
        )
        // (dirty and 0x70) is 32 when composer.f(eventHandler) added 32 and changedFlags set no
        // bit in that range; for example, changedFlags 0 gives 32. A false check gives 16, so the
        // kept reference is reused.
        val handlerChanged = (dirty and 0x70) == 32
        var supportClick: Any? = composer.K()
        // The method reference is rebuilt only when the handler bits say changed or the stored
        // value is the Composer.Empty sentinel. Otherwise the earlier reference is reused, so the button
        // gets the same callback object each time.
        if (handlerChanged || supportClick === Composer.Empty) {
            supportClick = eventHandler::onSupportUsClicked
            composer.h0(supportClick)
        }
        val onSupportUsClicked = supportClick as KFunction0<Unit>
        val defaultContentPadding: PaddingValues = androidx.compose.material3.v_2.a
        val localColors: ProvidableCompositionLocal<*> = ThemeLocals.LocalColors
        // The button takes its colours from AppColors.primary in LocalColors. Its border takes
        // AppColors.border with width AppDimens.borderWidth, and its padding comes from
        // AppDimens.buttonPadding.
        val buttonColors: androidx.compose.material3.ButtonColors =
            androidx.compose.material3.v_2.a((composer.j(localColors) as AppColors).primary, composer)
        val buttonShape: RoundedCornerShape = CircleShape
        composer.j(localDimens) as AppDimens
        val borderWidth = AppDimens.borderWidth
        val borderBrush: Brush = i1_2.H((composer.j(localColors) as AppColors).border, 0.0f, 0.0f, 14)
        val border = BorderStroke(borderWidth, borderBrush)
        composer.j(localDimens) as AppDimens
        val contentPadding: PaddingValues = androidx.compose.foundation.layout.a_2.a(AppDimens.buttonPadding, 0.0f, 2)
        // BarButtonContent receives value, the same BarState whose backgroundColor built the bar's
        // brush, so the button content and the background come from one state object.
        androidx.compose.material3.r_2.b(
            onSupportUsClicked, null, false, buttonShape, buttonColors, null, border, contentPadding,
            q1.g_2.d(-511776871, BarButtonContent(value, 6), composer), composer, 805306368, 294
        )
        composer.p(true)
        composer.p(true)
    } else {
        composer.Q()
    }
    // RestartLambda gets value, eventHandler and the original changedFlags, not dirty, together
    // with 18.
    val scope: ScopeUpdateScope? = composer.r()
    if (scope != null) {
        scope.d = RestartLambda(value, changedFlags, 18, eventHandler)
    }
}

/**
 * Home screen: logo, title, sleep time picker, settings and sounds buttons, the sleep button,
 * the optional referrals badge and, when present, the support bar.
 */
fun HomeContent(uiState: SleepAlarmViewModel, eventHandler: DataManagementEventHandler, composer: Composer, changedFlags: Int) {
    composer.Y(340972738)
    // This uses the same bit layout as SupportUsSection: 4 or 2 for uiState, checked with
    // composer.h, and 32 or 16 for eventHandler.
    val dirty = changedFlags or (if (composer.h(uiState)) 4 else 2) or (if (composer.f(eventHandler)) 32 else 16)
    if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
        val bubbleSize = SleepDimens.bubbleSize
        val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
        val modifier = Modifier
        val fullSize: Modifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
        // banner and wakeWindowInfo are State objects. wakeWindowInfo's value must be a Color,
        // because both texts that use it cast it.
        val barState = uiState.banner
        val textColor: State<Any?> = uiState.wakeWindowInfo
        // When banner holds a BarState, SupportUsSection adds navigationBarsPadding to its own
        // bar. The root adds it only when there is no bar, so the inset is applied once in either
        // case.
        val rootModifier: Modifier = j0.e_2.j(
            if ((barState.value as BarState?) == null) fullSize.navigationBarsPadding() else fullSize
        )
        val verticalArrangement: Arrangement.Vertical = j0.k.c
        // Everything else on the screen sits in this root column: first the weighted content box,
        // and last the support bar when one is present.
        val rootPolicy: MeasurePolicy = j0.u_2.a(verticalArrangement, centerHorizontally, composer, 48)
        val hashCode = composer.T.hashCode()
        val localMap: CompositionLocalMap = composer.l()
        val rootMaterialized: Modifier = v1.a_2.c(composer, rootModifier)
        val nodeConstructor = androidx.compose.ui.node.k.b
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.k.f
        i1.b_2.z(composer, rootPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.k.e
        i1.b_2.z(composer, localMap, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.k.g
        if (composer.S || composer.K() != hashCode) {
            kotlin.collections.unsigned.a_2.u(hashCode, composer, hashCode, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.k.d
        i1.b_2.z(composer, rootMaterialized, setModifier)

        // Weighted box holding the main content
        val contentBoxModifier: Modifier = j0.w_2.c(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 1.0f)
        val center: Alignment = Alignment.Center
        val contentBoxPolicy: androidx.compose.ui.layout.MeasurePolicy = j0.p_2.d(center, false)
        val hashCode1 = composer.T.hashCode()
        val localMap1: CompositionLocalMap = composer.l()
        val contentBoxMaterialized: Modifier = v1.a_2.c(composer, contentBoxModifier)
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        i1.b_2.z(composer, contentBoxPolicy, setMeasurePolicy)
        i1.b_2.z(composer, localMap1, setLocalMap)
        if (composer.S || composer.K() != hashCode1) {
            kotlin.collections.unsigned.a_2.u(hashCode1, composer, hashCode1, setCompositeKeyHash)
        }
        i1.b_2.z(composer, contentBoxMaterialized, setModifier)

        // The content column sits inside the centered content box. The same 0.94 is passed to both
        // d_2.e and d_2.c.
        val contentColumnModifier: Modifier = androidx.compose.foundation.layout.d_2.c(
            androidx.compose.foundation.layout.d_2.e(modifier, 0.94f),
            0.94f
        )
        val contentColumnPolicy: MeasurePolicy = j0.u_2.a(verticalArrangement, centerHorizontally, composer, 48)
        val hashCode2 = composer.T.hashCode()
        val localMap2: CompositionLocalMap = composer.l()
        val contentColumnMaterialized: Modifier = v1.a_2.c(composer, contentColumnModifier)
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        i1.b_2.z(composer, contentColumnPolicy, setMeasurePolicy)
        i1.b_2.z(composer, localMap2, setLocalMap)
        if (composer.S || composer.K() != hashCode2) {
            kotlin.collections.unsigned.a_2.u(hashCode2, composer, hashCode2, setCompositeKeyHash)
        }
        i1.b_2.z(composer, contentColumnMaterialized, setModifier)

        // Header: logo and title
        val headerModifier: Modifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
        val headerPolicy: MeasurePolicy = j0.u_2.a(verticalArrangement, centerHorizontally, composer, 48)
        val hashCode3 = composer.T.hashCode()
        val localMap3: CompositionLocalMap = composer.l()
        val headerMaterialized: Modifier = v1.a_2.c(composer, headerModifier)
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        i1.b_2.z(composer, headerPolicy, setMeasurePolicy)
        i1.b_2.z(composer, localMap3, setLocalMap)
        if (composer.S || composer.K() != hashCode3) {
            kotlin.collections.unsigned.a_2.u(hashCode3, composer, hashCode3, setCompositeKeyHash)
        }
        i1.b_2.z(composer, headerMaterialized, setModifier)
        // The logo drawable gets fraction 0.5 through d_2.e, against the header's 1.0.
        ia.i_2.e(
            R.drawable.logo_dorbenor_title, androidx.compose.foundation.layout.d_2.e(modifier, 0.5f), null, null,
            null, 0.0f, composer, 48, 124
        )
        val localDimens: ProvidableCompositionLocal<*> = ThemeLocals.LocalDimens
        composer.j(localDimens) as AppDimens
        l8.v_2.p(AppDimens.logoSpacing, composer, 0)
        // alarmTypeLowercase must hold a String, because the cast fails on any other value.
        val headerText = uiState.alarmTypeLowercase.value as String
        // Color.value is the colour's packed ULong form, and toLong keeps the same bits for the
        // text call's colour argument.
        val headerColor = (textColor.value as Color).value.toLong()
        xg.c_2.b(
            headerText,
            androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.c(modifier, 0.05f), 1.0f),
            headerColor, null, 0, null, null, null, composer, 48, 248
        )
        composer.p(true)

        // The picker is remembered per 12/24 hour format and stored on the state
        val context = composer.j(LocalContext) as Context
        // The 12/24 hour setting is read from the system through the Android context on every pass
        // through this code.
        val is24HourFormat = DateFormat.is24HourFormat(context)
        composer.W(977966160)
        composer.W(5004770)
        val formatChanged = composer.f(is24HourFormat)
        var rememberedPicker: Any? = composer.K()
        val empty: Any = Composer.Empty
        // time, type and dayIndices are read only inside this block. Later changes to the sleep
        // alarm or to dayIndices therefore do not replace the picker; only this block's two
        // conditions do.
        if (formatChanged || rememberedPicker === empty) {
            val time = uiState.getSleepAlarm().time
            val settings: SleepAlarm = uiState.getSleepAlarm()
            // types is indexed by the alarm type's position, so every alarm type must have a
            // picker type.
            val type: SleepTimePickerType = SleepAlarmViewModel.types[settings.type.ordinal]
            // dayIndices is read as intValue and becomes the picker's third argument. A value of 3
            // read here stays in that picker until the block runs again.
            val pickerValue = uiState.dayIndices.intValue
            val createdPicker = SleepTimePicker(time, type, pickerValue, is24HourFormat)
            rememberedPicker = createdPicker
            // The new picker is also written to uiState.alarmScope, so the state and the view hold
            // the same instance. Both are replaced together when the format changes.
            uiState.alarmScope = createdPicker
            composer.h0(rememberedPicker)
        }
        composer.p(false)
        composer.p(false)
        val picker = rememberedPicker as SleepTimePicker
        // remainingTime must hold a Number. Its Long form is passed to i1.b_2.f as the first
        // argument, next to tickEffect.
        val timeTick: Long = (uiState.remainingTime.value as Number).toLong()
        // Unlike ||, or evaluates both composer.h calls on every pass, so the number of calls here
        // never depends on the first result.
        val tickChanged = composer.h(picker) or composer.h(uiState)
        var tickEffect: Any? = composer.K()
        if (tickChanged || tickEffect === empty) {
            // The effect object captures picker and uiState, so it is rebuilt whenever either of
            // them triggers the condition, and it never keeps an earlier picker.
            tickEffect = xg.PickerToAlarmEffect(picker, uiState, null, 9)
            composer.h0(tickEffect)
        }
        i1.b_2.f(composer, timeTick, tickEffect as Function2<Any?, Any?, Any?>)
        // latestPicker wraps the current picker in a MutableState. It is both a condition below
        // and an argument to PickerChangeEffect, together with picker itself.
        val latestPicker: MutableState<Any?> = i1.b_2.y(picker, composer)
        val latestPickerChanged = composer.f(latestPicker)
        val eventFlags = dirty and 0x70
        // Three things rebuild pickerEffect: latestPicker, handler bits equal to 32, and picker.
        // For example, a format change yields a new picker and so a new effect, even when the
        // handler is the same.
        val pickerEffectChanged = latestPickerChanged or (eventFlags == 32) or composer.h(picker)
        var pickerEffect: Any? = composer.K()
        if (pickerEffectChanged || pickerEffect === empty) {
            pickerEffect = PickerChangeEffect(latestPicker, eventHandler, picker, null)
            composer.h0(pickerEffect)
        }
        // Unit is passed where the tick effect passes timeTick, so this call's first argument is
        // the same on every pass.
        i1.b_2.f(composer, Unit, pickerEffect as Function2<Any?, Any?, Any?>)
        val pickerModifier: Modifier = j0.w_2.c(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 1.0f)
        composer.j(localDimens) as AppDimens
        val pickerPadding = AppDimens.pickerPadding
        // The view gets the same picker instance that uiState.alarmScope and both effects hold,
        // with AppDimens.pickerPadding applied through a_2.p.
        SleepTimePickerViewKt.SleepTimePickerView(
            picker,
            androidx.compose.foundation.layout.a_2.p(pickerModifier, 0.0f, pickerPadding, 1),
            false,
            composer,
            8
        )

        // Time texts with the settings and sounds buttons on either side
        val timeBoxModifier: Modifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
        val timeBoxPolicy: androidx.compose.ui.layout.MeasurePolicy = j0.p_2.d(center, false)
        val hashCode4 = composer.T.hashCode()
        val localMap4: CompositionLocalMap = composer.l()
        val timeBoxMaterialized: Modifier = v1.a_2.c(composer, timeBoxModifier)
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        i1.b_2.z(composer, timeBoxPolicy, setMeasurePolicy)
        i1.b_2.z(composer, localMap4, setLocalMap)
        if (composer.S || composer.K() != hashCode4) {
            kotlin.collections.unsigned.a_2.u(hashCode4, composer, hashCode4, setCompositeKeyHash)
        }
        i1.b_2.z(composer, timeBoxMaterialized, setModifier)
        val timeColumnModifier: Modifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
        val timeColumnPolicy: MeasurePolicy = j0.u_2.a(verticalArrangement, centerHorizontally, composer, 48)
        val hashCode5 = composer.T.hashCode()
        val localMap5: CompositionLocalMap = composer.l()
        val timeColumnMaterialized: Modifier = v1.a_2.c(composer, timeColumnModifier)
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        i1.b_2.z(composer, timeColumnPolicy, setMeasurePolicy)
        i1.b_2.z(composer, localMap5, setLocalMap)
        if (composer.S || composer.K() != hashCode5) {
            kotlin.collections.unsigned.a_2.u(hashCode5, composer, hashCode5, setCompositeKeyHash)
        }
        i1.b_2.z(composer, timeColumnMaterialized, setModifier)
        // The first text shows alarmTypeLabel with colour 0L and the default style. It uses the
        // same 0.05 and 0.625 fractions as the text below it.
        xg.c_2.b(
            uiState.alarmTypeLabel.value as String,
            androidx.compose.foundation.layout.d_2.e(
                androidx.compose.foundation.layout.d_2.c(modifier, 0.05f),
                0.625f
            ),
            0L, null, 0, null, null, null, composer, 0, 252
        )
        composer.j(localDimens) as AppDimens
        val textSpacing = AppDimens.textSpacing
        l8.v_2.p(textSpacing, composer, 0)
        // The second text shows alarmSoundLabel in TextStyles.timeStyle with the wakeWindowInfo
        // colour, unlike the first text, which passes 0L.
        val timeText = uiState.alarmSoundLabel.value as String
        composer.j(ThemeLocals.LocalTextStyles) as TextStyles
        val timeStyle: TextStyle = TextStyles.timeStyle
        xg.c_2.b(
            timeText,
            androidx.compose.foundation.layout.d_2.e(
                androidx.compose.foundation.layout.d_2.c(modifier, 0.05f),
                0.625f
            ),
            (textColor.value as Color).value.toLong(), null, 0, null, timeStyle, null, composer, 0, 184
        )
        composer.p(true)
        // The settings box is aligned at CenterStart of the time box and the sounds box at
        // CenterEnd. Both use fraction 0.18 through d_2.e.
        val centerStart: Alignment = Alignment.CenterStart
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val settingsBoxModifier: Modifier = androidx.compose.foundation.layout.a_2.e(
            androidx.compose.foundation.layout.d_2.e(boxScope.a(modifier, centerStart), 0.18f),
            1.0f
        )
        val settingsBoxPolicy: androidx.compose.ui.layout.MeasurePolicy = j0.p_2.d(Alignment.TopStart, false)
        val hashCode6 = composer.T.hashCode()
        val localMap6: CompositionLocalMap = composer.l()
        val settingsBoxMaterialized: Modifier = v1.a_2.c(composer, settingsBoxModifier)
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        i1.b_2.z(composer, settingsBoxPolicy, setMeasurePolicy)
        i1.b_2.z(composer, localMap6, setLocalMap)
        if (composer.S || composer.K() != hashCode6) {
            kotlin.collections.unsigned.a_2.u(hashCode6, composer, hashCode6, setCompositeKeyHash)
        }
        i1.b_2.z(composer, settingsBoxMaterialized, setModifier)
        // This works like the support button: settings, sounds, sleep and referrals each keep
        // their own reference. All four are rebuilt only when eventFlags is 32 or the kept value
        // is Composer.Empty.
        val settingsChanged = eventFlags == 32
        var settingsClick: Any? = composer.K()
        if (settingsChanged || settingsClick === empty) {
            val reference = eventHandler::onSettingsClicked
            composer.h0(reference)
            settingsClick = reference
        }
        val onSettingsClicked = settingsClick as KFunction0<Unit>
        val circleShape: RoundedCornerShape = CircleShape
        val zero = 0f
        // The circular settings button gets zero padding on every side. The sounds button builds
        // an equal PaddingValues of its own.
        val noPadding = PaddingValues(zero.dp, zero.dp, zero.dp, zero.dp)
        val settingsModifier: Modifier = androidx.compose.foundation.layout.a_2.e(modifier, 1.0f)
        cq.o_2.j(
            onSettingsClicked, settingsModifier, false, circleShape, null, null, noPadding,
            settingsButtonContent, composer, 14155824, 52
        )
        composer.p(true)
        val soundsBoxModifier: Modifier = androidx.compose.foundation.layout.a_2.e(
            androidx.compose.foundation.layout.d_2.e(boxScope.a(modifier, Alignment.CenterEnd), 0.18f),
            1.0f
        )
        val soundsBoxPolicy: androidx.compose.ui.layout.MeasurePolicy = j0.p_2.d(center, false)
        val hashCode7 = composer.T.hashCode()
        val localMap7: CompositionLocalMap = composer.l()
        val soundsBoxMaterialized: Modifier = v1.a_2.c(composer, soundsBoxModifier)
        composer.a0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.k0()
        }
        i1.b_2.z(composer, soundsBoxPolicy, setMeasurePolicy)
        i1.b_2.z(composer, localMap7, setLocalMap)
        if (composer.S || composer.K() != hashCode7) {
            kotlin.collections.unsigned.a_2.u(hashCode7, composer, hashCode7, setCompositeKeyHash)
        }
        i1.b_2.z(composer, soundsBoxMaterialized, setModifier)
        val soundsChanged = eventFlags == 32
        var soundsClick: Any? = composer.K()
        if (soundsChanged || soundsClick === empty) {
            val reference = eventHandler::onSoundsClicked
            composer.h0(reference)
            soundsClick = reference
        }
        val onSoundsClicked = soundsClick as KFunction0<Unit>
        val soundsPadding = PaddingValues(zero.dp, zero.dp, zero.dp, zero.dp)
        val soundsModifier: Modifier = boxScope.b()
        cq.o_2.j(
            onSoundsClicked, soundsModifier, false, circleShape, null, null, soundsPadding,
            soundsButtonContent, composer, 14155776, 52
        )
        composer.p(true)
        composer.p(true)

        // Sleep button
        composer.j(localDimens) as AppDimens
        l8.v_2.p(AppDimens.buttonSpacing, composer, 0)
        val sleepChanged = eventFlags == 32
        var sleepClick: Any? = composer.K()
        if (sleepChanged || sleepClick === empty) {
            val reference = eventHandler::onSleepClicked
            composer.h0(reference)
            sleepClick = reference
        }
        val onSleepClicked = sleepClick as KFunction0<Unit>
        val sleepModifier: Modifier = androidx.compose.foundation.layout.d_2.e(
            androidx.compose.foundation.layout.d_2.c(modifier, 0.13f),
            0.675f
        )
        // sleepButtonColors must hold an ImmutableList, which is passed to cq.o_2.h as the third
        // argument.
        val sleepButtonState = uiState.sleepButtonColors.value as ImmutableList<Any?>
        // CornerSize with an Int is a percentage of the shape's size, so each of the four corners
        // is rounded by 45 percent.
        val corner = CornerSize(45)
        val sleepShape = RoundedCornerShape(corner, corner, corner, corner)
        composer.j(localDimens) as AppDimens
        // The padding on all four sides is textSpacing, read for the time texts above.
        cq.o_2.h(
            onSleepClicked, sleepModifier, sleepButtonState, false, sleepShape, null, null,
            PaddingValues(textSpacing, textSpacing, textSpacing, textSpacing), 0L, sleepButtonContent, composer, 805306416, 360
        )
        composer.p(true)

        // Referrals badge in the top corner
        if (uiState.showReferrals.value as Boolean) {
            composer.W(-993479662)
            val topEnd: Alignment = Alignment.TopEnd
            // The circle clip is placed on the modifier before referralsClick is attached through
            // com.google.common.reflect.a_2.o, so the clip comes earlier in the chain.
            val referralModifier: Modifier = androidx.compose.foundation.layout.a_2.l(
                boxScope.a(modifier, Alignment.TopEnd).clip(circleShape),
                0.0f,
                SleepDimens.referralPadding,
                1
            )
            val referralsChanged = eventFlags == 32
            var referralsClick: Any? = composer.K()
            if (referralsChanged || referralsClick === empty) {
                val reference = eventHandler::onReferralsClicked
                composer.h0(reference)
                referralsClick = reference
            }
            val clickableReferral: Modifier = com.google.common.reflect.a_2.o(
                63,
                composer,
                referralsClick as KFunction0<Unit>,
                referralModifier,
                false
            )
            composer.j(localDimens) as AppDimens
            val itemSpacing = AppDimens.itemSpacing
            val paddedReferral: Modifier = androidx.compose.foundation.layout.a_2.p(clickableReferral, itemSpacing, 0.0f, 2)
            composer.j(localDimens) as AppDimens
            val referralBoxModifier: Modifier = androidx.compose.foundation.layout.a_2.n(paddedReferral, itemSpacing)
            val referralBoxPolicy: androidx.compose.ui.layout.MeasurePolicy = j0.p_2.d(topEnd, false)
            val hashCode8 = composer.T.hashCode()
            val localMap8: CompositionLocalMap = composer.l()
            val referralBoxMaterialized: Modifier = v1.a_2.c(composer, referralBoxModifier)
            composer.a0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.k0()
            }
            i1.b_2.z(composer, referralBoxPolicy, setMeasurePolicy)
            i1.b_2.z(composer, localMap8, setLocalMap)
            if (composer.S || composer.K() != hashCode8) {
                kotlin.collections.unsigned.a_2.u(hashCode8, composer, hashCode8, setCompositeKeyHash)
            }
            i1.b_2.z(composer, referralBoxMaterialized, setModifier)
            // The gift icon is looked up from the Int in giftIcon and sized with
            // SleepDimens.bubbleSize.
            ia.i_2.f(
                yc.b_2.F((uiState.giftIcon.value as Number).toInt(), 0, composer),
                androidx.compose.foundation.layout.d_2.o(modifier, SleepDimens.bubbleSize), null, null, null, 0.0f,
                composer, 0, 124
            )
            // referralDaysLeft may be null. A value of 7 shows the text "7", while null shows no
            // count text, and only the group key is set.
            val referralCount = uiState.referralDaysLeft.value as Int?
            val countText: String?
            if (referralCount != null) {
                countText = referralCount.toString()
            } else {
                countText = null
            }
            if (countText != null) {
                composer.W(1954383267)
                xg.c_2.b(
                    countText,
                    androidx.compose.foundation.layout.d_2.v(
                        androidx.compose.foundation.layout.d_2.o(modifier, SleepDimens.badgeSize),
                        Alignment.Bottom,
                        2
                    ),
                    0L, null, 0, null, null, null, composer, 0, 252
                )
            } else {
                composer.W(1939940088)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.W(-1007218025)
        }
        composer.p(false)
        composer.p(true)
        composer.W(-914008099)
        composer.j(localDimens) as AppDimens
        // l8.v_2.p gets pickerPadding here, the same value used for the picker's padding.
        l8.v_2.p(pickerPadding, composer, 0)
        composer.p(false)
        // The support bar appears only for a non-null state. The same null check at the root
        // decides where navigationBarsPadding is applied.
        val bar = uiState.banner.value as BarState?
        if (bar != null) {
            composer.W(-913761959)
            // eventFlags keeps only the bits in 0x70, so the bar gets its handler bits from here
            // and finds its value bits through its own check. If eventFlags is 32, handlerChanged
            // in the bar is true only when its own check also adds 32.
            SupportUsSection(bar, eventHandler, composer, eventFlags)
        } else {
            composer.W(-928911535)
        }
        composer.p(false)
        composer.p(true)
    } else {
        composer.Q()
    }
    val scope: ScopeUpdateScope? = composer.r()
    if (scope != null) {
        // RestartLambda gets uiState, eventHandler and changedFlags rather than dirty, together
        // with 17 where SupportUsSection passes 18.
        scope.d = RestartLambda(uiState, changedFlags, 17, eventHandler)
    }
}
