/*
 * Builds the sound settings screen as composable content whose shape is chosen by kind, with every
 * kind reading SoundSettingsState and wiring SoundsNavigator callbacks. Kind 0 lays out the screen
 * title and a list whose content is a SoundSettingsListContent. Kind 1 builds a column with a
 * centred title, a control group, a category selector and, when showOptions holds true, a
 * clickable options group. The two control groups are filled by new instances of this same class
 * with kinds 2 and 3. Callback objects and the tab list are kept in the composer and rebuilt only
 * when their checks report true or the stored value is Composer.Empty.
 */
package app.settings2

import i1.*
import kotlinx.collections.immutable.toImmutableList
import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.platform.LocalContext
import app.actions.NavigatorAction
import app.callback.CallbackAdapter
import app.format.DurationFormatter
import app.compose.callbacks.ComposeFunction3
import app.icons.IconComposables
import app.lists.SoundSettingsListContent
import scaffold.ScreenScaffoldScope
import app.sounds.CategoryTab
import app.theme3.AppDimens
import app.theme3.TextStyles
import app.theme3.ThemeUtils
import app.toggles.ToggleCallback
import com.dorbenor.app.R
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.ui.sounds.SoundsComposables
import kotlinx.collections.immutable.ImmutableList
import kotlin.reflect.KFunction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * Kind is fixed per instance, so nested row content needs a new instance rather than a changed
 * field.
 */
class SettingsContentLambda(
    private val callbacks: SoundsNavigator,
    private val state: SoundSettingsState,
    private val kind: Int
) : ComposeFunction3 {

    /**
     * Takes the same three values with state first and forwards them in order; kind 1 uses this
     * form for the kind-3 options row.
     */
    constructor(state: SoundSettingsState, callbacks: SoundsNavigator, kind: Int) : this(callbacks, state, kind)

    // kind selects the content: 0 scaffold body, 1 list item, 2 and others control group rows
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Any kind other than 0, 1 or 2 falls to the last branch, which draws the shuffle row.
        when (kind) {
            0 -> {
                val composables = SoundsComposables
                val scaffold = scope as ScreenScaffoldScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When bits 2 and 4 of changed are both clear, one of them is set from a check on
                // the scaffold: composer.f when bit 8 is clear, composer.h otherwise, giving 4 on
                // true and 2 on false.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.f(scaffold) else composer.h(scaffold)) 4 else 2)
                }
                // The second argument is false only when bits 16 and 2 are set and bit 1 is clear.
                // Example: changed = 16 with a false check becomes 18, and 18 and 0x13 is 18, so
                // false is passed; with a true check it becomes 20, and 20 and 0x13 is 16, so true
                // is passed. When N returns false, only composer.Q runs.
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    composables.title(scaffold, 2131952382, composer, (changed and 0xe) or 8)
                    val localDimens = ThemeUtils.localDimens
                    composer.j(localDimens) as AppDimens
                    // The section spacing feeds only the spacingChanged check below, so a change
                    // in it alone also rebuilds the list content.
                    val horizontal = AppDimens.sectionSpacing
                    val modifier = scaffold.contentModifier(
                        androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                    )
                    composer.j(localDimens) as AppDimens
                    val vertical = AppDimens.screenPadding
                    composer.j(localDimens) as AppDimens
                    // The fourth padding value comes from contentPadding, which gets
                    // descriptionRes cast to Boolean, so descriptionRes must hold a Boolean or the
                    // cast throws.
                    val padding = androidx.compose.foundation.layout.a_2.c(
                        vertical, 0.0f, vertical,
                        SoundsComposables.contentPadding(state.descriptionRes.value as Boolean, true, composer), 2
                    )
                    val spacingChanged = composer.c(horizontal)
                    // Boolean or is not short-circuiting, so all four checks run on every pass;
                    // the list content is rebuilt if any of them reports true.
                    val invalid = composer.f(composables) or spacingChanged or composer.h(callbacks) or composer.f(state)
                    var listContent = composer.K()
                    // The comparison with Composer.Empty is by identity, not equality.
                    if (invalid || listContent === Composer.Empty) {
                        listContent = SoundSettingsListContent(state, callbacks)
                        composer.h0(listContent)
                    }
                    // The content object is passed as a Function1, so SoundSettingsListContent
                    // must implement it or this cast throws.
                    la.l_2.c(modifier, null, padding, null, null, null, false, null, listContent as Function1<*, *>, composer, 0, 506)
                } else {
                    composer.Q()
                }
            }
            1 -> {
                val spacing = AppDimens.sectionSpacing
                val composables = SoundsComposables
                val itemScope = scope as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Here bit 16 decides: (changed and 0x11) equals 16 only when bit 16 is set and
                // bit 1 is clear, the one case that passes false. Example: changed = 16 passes
                // false, while 17 or 0 passes true.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // Column holding the title, the control group and the category selector
                    val arrangement = j0.k.g(spacing)
                    val modifier = Modifier
                    val columnModifier = androidx.compose.foundation.layout.a_2.r(
                        androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 0.0f, 0.0f, 0.0f, spacing, 7
                    )
                    val measurePolicy = j0.u_2.a(arrangement, Alignment.Start, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = v1.a_2.c(composer, columnModifier)
                    val factory = androidx.compose.ui.node.k.b
                    composer.a0()
                    // composer.S chooses between creating the node with the factory and calling
                    // k0; the same flag also forces the keyHash write below.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    if (composer.S || composer.K() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)
                    val title = a.a_2.P(2131953369, composer)
                    composer.j(ThemeUtils.localTextStyles) as TextStyles
                    val titleStyle = TextStyles.sectionTitle
                    la.l_2.f(
                        title, androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 0L, 0L, 0L, TextAlign.Center, 0L,
                        0, false, 0, 0, null, null, titleStyle, composer, 48, 0, 130556
                    )
                    // The control group's row content is a new instance with kind 2, so its three
                    // buttons use the same callbacks and state as this column.
                    composables.controlGroup(
                        null, null, null,
                        q1.g_2.d(739942987, SettingsContentLambda(callbacks, state, 2), composer), composer, 3072, 7
                    )
                    composables.sectionSpacer(0, composer)
                    val callbacksChanged = composer.h(callbacks)
                    var onCategorySelected = composer.K()
                    val empty = Composer.Empty
                    // The category callback is replaced only when the callbacks check reports a
                    // change or the stored value is Composer.Empty.
                    if (callbacksChanged || onCategorySelected === empty) {
                        onCategorySelected = CallbackAdapter(callbacks, 10)
                        composer.h0(onCategorySelected)
                    }
                    // CallbackAdapter is cast through KFunction to Function1, so it must implement
                    // both types or the cast throws.
                    val selectCategory = onCategorySelected as KFunction<*> as Function1<*, *>
                    composer.W(-1347674881)
                    val enabledValue = state.enabled.value as Boolean
                    val resources = (composer.j(LocalContext) as Context).resources
                    composer.W(795364469)
                    composer.W(-1633490746)
                    // The tab list is rebuilt when the enabledValue or resources check reports
                    // true or the stored value is Composer.Empty.
                    val tabsInvalid = composer.f(enabledValue) or composer.f(resources)
                    var tabs = composer.K()
                    if (tabsInvalid || tabs === empty) {
                        // The order is fixed: Originals first, then Custom. Originals shows the
                        // progress mark only when custom is not selected and enabledValue is false.
                        // Custom shows it only when enabledValue is false. For example, enabledValue
                        // = true shows it on neither tab.
                        tabs = buildList {
                            val category = SoundCategory.Originals
                            val originalsEnabled = !state.isCustomSelected && !enabledValue
                            val originalsLabel = resources.getString(2131952920)
                            add(CategoryTab(category, originalsEnabled, originalsLabel))
                            val customCategory = SoundCategory.Custom
                            val customLabel = resources.getString(2131952037)
                            add(CategoryTab(customCategory, !enabledValue, customLabel))
                        }.toImmutableList()
                        composer.h0(tabs)
                    }
                    composer.p(false)
                    composer.p(false)
                    val tabItems = tabs as ImmutableList<Any?>
                    composer.p(false)
                    // The selector gets the tab list along with defaultCategory and
                    // selectedCategory, both read from the state on every pass.
                    composables.categorySelector(selectCategory, tabItems, state.defaultCategory, state.selectedCategory, composer, 0)
                    // Each branch opens one group with its own W key before the shared
                    // composer.p(false) that follows, so both paths make the same number of W and
                    // p calls.
                    if (state.showOptions.value as Boolean) {
                        composer.W(-1222074905)
                        val localDimens = ThemeUtils.localDimens
                        composer.j(localDimens) as AppDimens
                        val groupArrangement = j0.k.g(AppDimens.itemSpacing)
                        val optionsCallbacksChanged = composer.h(callbacks)
                        var onOptionsClick = composer.K()
                        if (optionsCallbacksChanged || onOptionsClick === empty) {
                            // NavigatorAction with 25 becomes the click handler of the options
                            // group; ToggleCallback also gets 25 in the last branch, but they are
                            // different classes.
                            onOptionsClick = NavigatorAction(callbacks, 25)
                            composer.h0(onOptionsClick)
                        }
                        val clickableModifier = androidx.compose.foundation.c_2.d(
                            modifier, false, null, null, onOptionsClick as KFunction<*> as Function0<*>, 15
                        )
                        composer.j(localDimens) as AppDimens
                        // The options group's row content is a kind-3 instance built through the
                        // secondary constructor, and its children are spaced by itemSpacing.
                        composables.controlGroup(
                            androidx.compose.foundation.layout.a_2.p(clickableModifier, AppDimens.screenPadding, 0.0f, 2),
                            groupArrangement, null,
                            q1.g_2.d(550060688, SettingsContentLambda(state, callbacks, 3), composer), composer, 3072, 4
                        )
                    } else {
                        composer.W(-1227308387)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            2 -> {
                val composables = SoundsComposables
                val group = scope as RowScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Only the RowScope check sets bit 4 or 2 here, with no bit-8 fallback as in kind
                // 0.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(group)) 4 else 2)
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    val sunriseCallbacksChanged = composer.h(callbacks)
                    var onSunriseClick = composer.K()
                    val empty = Composer.Empty
                    // Each of the three buttons keeps its own NavigatorAction, with 22, 23 and 24,
                    // and each is rebuilt only when its own callbacks check reports true or its
                    // stored value is Composer.Empty.
                    if (sunriseCallbacksChanged || onSunriseClick === empty) {
                        onSunriseClick = NavigatorAction(callbacks, 22)
                        composer.h0(onSunriseClick)
                    }
                    val sunriseClick = onSunriseClick as KFunction<*> as Function0<*>
                    val labels = state.labelIds
                    // The sunrise label is the string looked up with the Int held in iconRes,
                    // while its icon is the fixed ic_sunrise drawable.
                    val sunriseLabel = a.a_2.P((state.iconRes.value as Number).toInt(), composer)
                    // Bits 2, 4 and 8 of changed, which include the RowScope check result, are
                    // passed to all three buttons.
                    val scopeFlags = changed and 0xe
                    // The sunrise button always passes false where the other two pass
                    // state.pressed, and uses mask 8 instead of 0.
                    composables.controlButton(group, sunriseClick, R.drawable.ic_sunrise, sunriseLabel, false, composer, scopeFlags, 8)
                    composables.controlDivider(0, composer)
                    val soundCallbacksChanged = composer.h(callbacks)
                    var onSoundClick = composer.K()
                    if (soundCallbacksChanged || onSoundClick === empty) {
                        onSoundClick = NavigatorAction(callbacks, 23)
                        composer.h0(onSoundClick)
                    }
                    // Both the icon and the label of the sound button come from labelIds, whose
                    // iconRes and labelRes must be State objects holding numbers.
                    composables.controlButton(
                        group, onSoundClick as KFunction<*> as Function0<*>, ((labels.iconRes as State<Any?>).value as Number).toInt(),
                        a.a_2.P(((labels.labelRes as State<Any?>).value as Number).toInt(), composer), state.pressed.value as Boolean,
                        composer, scopeFlags, 0
                    )
                    composables.controlDivider(0, composer)
                    val timerCallbacksChanged = composer.h(callbacks)
                    var onTimerClick = composer.K()
                    if (timerCallbacksChanged || onTimerClick === empty) {
                        onTimerClick = NavigatorAction(callbacks, 24)
                        composer.h0(onTimerClick)
                    }
                    val timerClick = onTimerClick as KFunction<*> as Function0<*>
                    val resources = (composer.j(LocalContext) as Context).resources
                    // The timer label is formatted from lazyState's current Int on every pass,
                    // using the resources from LocalContext.
                    composables.controlButton(
                        group, timerClick, R.drawable.ic_timer, DurationFormatter.format(resources, state.lazyState.intValue),
                        state.pressed.value as Boolean, composer, scopeFlags, 0
                    )
                } else {
                    composer.Q()
                }
            }
            else -> {
                val group = scope as RowScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(group)) 4 else 2)
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    // The shuffle icon and label come first; the label gets weight 1 with fill
                    // true from the RowScope, so it takes the row's remaining width and pushes the
                    // trailing toggle or padlock to the end.
                    IconComposables.icon(R.drawable.ic_shuffle, null, null, null, null, 0.0f, composer, 0, 126)
                    val label = a.a_2.P(2131953041, composer)
                    val modifier = Modifier
                    la.l_2.f(
                        label, with(group) { modifier.weight(1.0f, true) }, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null,
                        composer, 0, 0, 262140
                    )
                    // isCustomSelected chooses the trailing element: a toggle bound to playing
                    // when true, a padlock image otherwise. Each branch opens its own W key and
                    // closes with p(false).
                    if (state.isCustomSelected) {
                        composer.W(1557970497)
                        val playing = state.playing.value as Boolean
                        val callbacksChanged = composer.h(callbacks)
                        var onToggle = composer.K()
                        if (callbacksChanged || onToggle === Composer.Empty) {
                            // The toggle callback is replaced only when the callbacks check
                            // reports a change or the stored value is Composer.Empty.
                            onToggle = ToggleCallback(callbacks, 25)
                            composer.h0(onToggle)
                        }
                        sq.f_2.B(playing, onToggle as Function1<*, *>, null, false, null, null, composer, 0, 60)
                        composer.p(false)
                    } else {
                        composer.W(1558161891)
                        val padlock = yc.b_2.F(R.drawable.ic_padlock, 0, composer)
                        composer.j(ThemeUtils.localDimens) as AppDimens
                        androidx.compose.material3.m4_2.a(
                            padlock, null,
                            androidx.compose.foundation.layout.a_2.r(modifier, 0.0f, 0.0f, AppDimens.iconPadding, 0.0f, 11), 0L,
                            composer, 48, 8
                        )
                        composer.p(false)
                    }
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
