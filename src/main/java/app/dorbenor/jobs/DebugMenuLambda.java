/*
 * Builds the controls of a manual-testing menu as composable lambdas. One class stands in for
 * twelve bodies: cases 0 to 10 and a default, chosen by caseIndex and run when Compose calls
 * invoke with a Composer and a changed-flags integer. Every body except case 7 either skips
 * through skipToGroupEnd or emits rows, mostly SettingsButton and SettingsItem. The click
 * callbacks for those rows are cached in the composer's remembered slots and rebuilt only when the
 * ManualTestsController instance changes, or, for feature alert buttons, when the page ordinal
 * changes. Case 7 hands the controller to SettingsScreen, and case 4 nests a case 5 instance
 * inside a SelectionContainer, so the bodies reach one another through the shared viewModel.
 */
package app.dorbenor.jobs;

import android.content.Context;

import androidx.compose.foundation.text.selection.y1_2;
import androidx.compose.material3.internal.s;
import androidx.compose.material3.ua_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.settings.SettingsStore;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.theme3.AppDimens;
import app.theme3.TextStyles;
import app.theme3.ThemeUtils;

import com.dorbenor.app.ui.featurealert.FeatureAlertPage;
import com.dorbenor.app.ui.sounds.DefaultValueProvider;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.text.selection.SelectionContainerKt;

import kotlin.enums.EnumEntries;


import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;

/**
 * Implements the two-argument Function2 form that Compose uses for a composable body: the first
 * argument is the Composer and the second is the boxed changed-flags integer. invoke always
 * returns Unit.INSTANCE.
 */
public final class DebugMenuLambda implements Function2 {
    /**
     * Values 0 to 10 select the matching case. Any other value, negatives included, falls through
     * to the default branch with the referral and bottom-sheet buttons.
     */
    public final int caseIndex;
    /**
     * Every branch reads this controller. Each cached callback captures it, and changedInstance on
     * it decides when those callbacks are rebuilt.
     */
    public final ManualTestsController viewModel;

    // Always renders the whole settings screen (case 7).
    public DebugMenuLambda(ManualTestsController viewModel, int i) {
        this.caseIndex = 7;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each branch casts its arguments afresh, so passing anything but a Composer and an
        // Integer throws ClassCastException before any row is emitted.
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The low two bits of changed decide the first argument. With changed=2, (2&3)==2
                // gives false, so the composer may skip this group if nothing else forces it. With
                // changed=0 or 3 it gives true and the rows are emitted. The value changed&1 is
                // passed on as the second argument.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Slots are consumed strictly in call order. Every
                    // rememberedValue/updateRememberedValue pair and every changedInstance call
                    // below must run in the same sequence on each composition; adding, removing or
                    // conditionally skipping one would shift which cached value every later call
                    // receives.
                    Object scopeValue = composer.rememberedValue();
                    // Composer.Empty marks a slot that was never written. The scope is
                    // therefore created on the first composition and reused afterwards.
                    if (scopeValue == Composer.Companion.getEmpty()) {
                        scopeValue = ComposerUpdater.createCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                        composer.updateRememberedValue(scopeValue);
                    }
                    CoroutineScope contextProvider = (CoroutineScope) scopeValue;
                    boolean hasChanged2 = composer.changedInstance(contextProvider);
                    ManualTestsController viewModel = this.viewModel;
                    // The callback built below captures both the scope and the controller, so it
                    // is rebuilt when either instance changes. The non-short-circuit | makes both
                    // changedInstance calls run every time, which keeps their slots in step.
                    boolean hasChanged3 = hasChanged2 | composer.changedInstance(viewModel);
                    Object function02 = composer.rememberedValue();
                    if (hasChanged3 || function02 == Composer.Companion.getEmpty()) {
                        function02 = new y1_2(21, contextProvider, viewModel);
                        composer.updateRememberedValue(function02);
                    }
                    // Each row first fetches or rebuilds its callback and only then emits the row.
                    // The three-step pattern repeats for every row in this branch.
                    SettingsScreenKt.SettingsButton((Function0) function02, "Reset settings when expired", false, composer, 48, 4);
                    boolean z7 = composer.changedInstance(viewModel);
                    Object obj4 = composer.rememberedValue();
                    if (z7 || obj4 == Composer.Companion.getEmpty()) {
                        obj4 = new SettingsCallback(viewModel, 1);
                        composer.updateRememberedValue(obj4);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj4, "Reset referrals", false, composer, 48, 4);
                    Object obj5 = composer.rememberedValue();
                    // This provider is remembered with no key, so it is created on the first
                    // composition and kept afterwards. The same construction at 97 and 126
                    // occupies separate slots, so three distinct instances are held.
                    if (obj5 == Composer.Companion.getEmpty()) {
                        obj5 = new DefaultValueProvider(25);
                        composer.updateRememberedValue(obj5);
                    }
                    Function0 function = (Function0) obj5;
                    boolean hasChanged = composer.changedInstance(viewModel);
                    Object obj3 = composer.rememberedValue();
                    if (hasChanged || obj3 == Composer.Companion.getEmpty()) {
                        obj3 = new SettingsCallback(viewModel, 2);
                        composer.updateRememberedValue(obj3);
                    }
                    // SettingsItem receives two callbacks. Here they are the unkeyed provider and
                    // a SettingsCallback whose integer (2 here, 0 to 6 across this branch) selects
                    // the controller action.
                    SettingsScreenKt.SettingsItem(function, (Function0) obj3, "Activate Referrals", composer, 390);
                    Object obj6 = composer.rememberedValue();
                    if (obj6 == Composer.Companion.getEmpty()) {
                        obj6 = new DefaultValueProvider(25);
                        composer.updateRememberedValue(obj6);
                    }
                    Function0 function1 = (Function0) obj6;
                    boolean hasChanged4 = composer.changedInstance(viewModel);
                    Object obj8 = composer.rememberedValue();
                    if (hasChanged4 || obj8 == Composer.Companion.getEmpty()) {
                        obj8 = new SettingsCallback(viewModel, 3);
                        composer.updateRememberedValue(obj8);
                    }
                    SettingsScreenKt.SettingsItem(function1, (Function0) obj8, "ActReferrals (30s)", composer, 390);
                    boolean z16 = composer.changedInstance(viewModel);
                    Object obj7 = composer.rememberedValue();
                    if (z16 || obj7 == Composer.Companion.getEmpty()) {
                        obj7 = new SettingsCallback(viewModel, 4);
                        composer.updateRememberedValue(obj7);
                    }
                    Function0 function2 = (Function0) obj7;
                    boolean z9 = composer.changedInstance(viewModel);
                    Object obj9 = composer.rememberedValue();
                    if (z9 || obj9 == Composer.Companion.getEmpty()) {
                        obj9 = new SettingsCallback(viewModel, 5);
                        composer.updateRememberedValue(obj9);
                    }
                    Function0 function3 = (Function0) obj9;
                    // The store is read on every run of this body, so the labels built at 124, 137
                    // and 153 show the values at that moment. They change on screen only when this
                    // group recomposes.
                    SettingsStore settings = (SettingsStore) viewModel.getSettings();
                    SettingsScreenKt.SettingsItem(function2, function3, "Premium2SoundsUnlocked:" + settings.getPremium2SoundsUnlocked(), composer, 0);
                    Object obj10 = composer.rememberedValue();
                    if (obj10 == Composer.Companion.getEmpty()) {
                        obj10 = new DefaultValueProvider(25);
                        composer.updateRememberedValue(obj10);
                    }
                    Function0 function4 = (Function0) obj10;
                    boolean hasChanged5 = composer.changedInstance(viewModel);
                    Object obj11 = composer.rememberedValue();
                    if (hasChanged5 || obj11 == Composer.Companion.getEmpty()) {
                        obj11 = new SettingsCallback(viewModel, 6);
                        composer.updateRememberedValue(obj11);
                    }
                    // Unlike its neighbours, this value is looked up by key in the map returned by
                    // getAll(). If the lookup yields null, Java string concatenation renders the
                    // label as "Premium2SoundsBannerAutoVisible:null".
                    SettingsScreenKt.SettingsItem(function4, (Function0) obj11,
                            "Premium2SoundsBannerAutoVisible:" + settings.getAll().get("premium2SoundsBannerAutoVisible"), composer,
                            6);
                    boolean z17 = composer.changedInstance(viewModel);
                    Object obj12 = composer.rememberedValue();
                    if (z17 || obj12 == Composer.Companion.getEmpty()) {
                        // The result of ManualTestActions.action is used as a Function0 click
                        // handler. The numbers passed across this class are 28–29 here, 6 in case
                        // 3, 0–2 in case 6, 7–11 in case 8, 12–13 in case 9, 3–5 in case 10, and
                        // 20 and 22–26 in the default branch; a new button needs a number that
                        // action handles.
                        obj12 = ManualTestActions.action(viewModel, 28);
                        composer.updateRememberedValue(obj12);
                    }
                    Function0 function5 = (Function0) obj12;
                    boolean hasChanged6 = composer.changedInstance(viewModel);
                    Object obj13 = composer.rememberedValue();
                    if (hasChanged6 || obj13 == Composer.Companion.getEmpty()) {
                        obj13 = ManualTestActions.action(viewModel, 29);
                        composer.updateRememberedValue(obj13);
                    }
                    SettingsScreenKt.SettingsItem(function5, (Function0) obj13, "GentleAwakeningsAppFreeEnabled:" + settings.getGentleAwakeningsAllowed(), composer, 0);
                    boolean z18 = composer.changedInstance(viewModel);
                    Object obj14 = composer.rememberedValue();
                    if (z18 || obj14 == Composer.Companion.getEmpty()) {
                        obj14 = new SettingsCallback(viewModel, 0);
                        composer.updateRememberedValue(obj14);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj14, "Reset newsletter widget status", false, composer, 48, 4);
                } else {
                    // When shouldExecute is false, none of the slot reads above happen, and the
                    // composer keeps the rows emitted by the previous composition.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The entries are fetched on each run here, whereas case 2 caches them in a
                    // slot. The loop consumes the same slots each time because the number of enum
                    // constants is fixed.
                    for (FeatureAlertPage page : (Iterable<FeatureAlertPage>) FeatureAlertPage.getEntries()) {
                        ManualTestsController viewModel = this.viewModel;
                        // The ordinal is part of the key, so each iteration's callback is tied to
                        // its own page. For example, the third button checks ordinal 2 against the
                        // value stored in its own slot and reuses its FeatureAlertClick while both
                        // the ordinal and the controller are unchanged.
                        boolean hasChanged7 = composer.changedInstance(viewModel) | composer.changed(page.ordinal());
                        Object obj15 = composer.rememberedValue();
                        if (hasChanged7 || obj15 == Composer.Companion.getEmpty()) {
                            // Kind 1 here and kind 0 in case 2 both lead FeatureAlertClick to call
                            // showFeatureAlert with this page.
                            obj15 = new FeatureAlertClick(viewModel, page, 1);
                            composer.updateRememberedValue(obj15);
                        }
                        // The button label is the enum constant's name(), so renaming a constant
                        // changes the text shown.
                        SettingsScreenKt.SettingsButton((Function0) obj15, page.name(), false, composer, 0, 4);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Object it = composer.rememberedValue();
                    if (it == Composer.Companion.getEmpty()) {
                        // The entries list is remembered with no key, so it is read once on first
                        // composition and the same list object is iterated on every later run.
                        it = FeatureAlertPage.getEntries();
                        composer.updateRememberedValue(it);
                    }
                    for (FeatureAlertPage page : (Iterable<FeatureAlertPage>) (EnumEntries) it) {
                        ManualTestsController viewModel = this.viewModel;
                        boolean hasChanged8 = composer.changedInstance(viewModel) | composer.changed(page.ordinal());
                        Object click = composer.rememberedValue();
                        if (hasChanged8 || click == Composer.Companion.getEmpty()) {
                            click = new FeatureAlertClick(viewModel, page, 0);
                            composer.updateRememberedValue(click);
                        }
                        SettingsScreenKt.SettingsButton((Function0) click, page.name(), false, composer, 0, 4);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ManualTestsController obj16 = this.viewModel;
                    boolean hasChanged9 = composer.changedInstance(obj16);
                    Object obj17 = composer.rememberedValue();
                    if (hasChanged9 || obj17 == Composer.Companion.getEmpty()) {
                        obj17 = ManualTestActions.action(obj16, 6);
                        composer.updateRememberedValue(obj17);
                    }
                    // The "JSON" button's handler is action number 6, rebuilt only when the
                    // controller instance changes.
                    SettingsScreenKt.SettingsButton((Function0) obj17, "JSON", false, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ManualTestsController viewModel = this.viewModel;
                    // The nested body is a new DebugMenuLambda with caseIndex 5. It uses the
                    // three-argument constructor because the two-argument one always sets 7, and
                    // case 5 shows the app instance identifier, which SelectionContainer wraps.
                    SelectionContainerKt.SelectionContainer(null, (Function2) q1.g_2.d(162626200, new DebugMenuLambda(viewModel, 5, (byte) 0), composer), composer, 48, 1);
                    // The context and clipboard manager come from composition locals, so they
                    // reflect whatever providers surround this composition.
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    ClipboardManager engineHolderB = (ClipboardManager) composer.consume(CompositionLocalsKt.getLocalClipboardManager());
                    // The copy callback depends on all three objects. The | operator evaluates
                    // every changedInstance call, so three slots are consumed each run and the
                    // callback is rebuilt if any one instance differs.
                    boolean hasChanged10 = composer.changedInstance(context) | composer.changedInstance(viewModel) | composer.changedInstance(engineHolderB);
                    Object saveAction = composer.rememberedValue();
                    if (hasChanged10 || saveAction == Composer.Companion.getEmpty()) {
                        // CopyIdentifierAction receives the context, the controller and the
                        // clipboard manager captured at the moment of rebuilding.
                        saveAction = new CopyIdentifierAction(context, viewModel, engineHolderB);
                        composer.updateRememberedValue(saveAction);
                    }
                    SettingsScreenKt.SettingsButton((Function0) saveAction, "Save to clipboard!", false, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The identifier is read from the settings store on each run, so a changed
                    // value appears on the next recomposition of this group.
                    String identifier = ((SettingsStore) this.viewModel.getSettings()).getAppInstanceIdentifier();
                    ((TextStyles) composer.consume(ThemeUtils.localAppTypography)).getClass();
                    TextStyle style = TextStyles.instance.getDebug();
                    Modifier modifier = androidx.compose.foundation.layout.d_2.e(Modifier.Companion, 1.0F);
                    ((AppDimens) composer.consume(ThemeUtils.localAppDimens)).getClass();
                    ua_2.d(identifier, androidx.compose.foundation.layout.a_2.n(modifier, AppDimens.INSTANCE.getScreenPadding()), 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ManualTestsController viewModel = this.viewModel;
                    boolean z7 = composer.changedInstance(viewModel);
                    Object obj3 = composer.rememberedValue();
                    if (z7 || obj3 == Composer.Companion.getEmpty()) {
                        obj3 = ManualTestActions.action(viewModel, 0);
                        composer.updateRememberedValue(obj3);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj3, "Services", false, composer, 48, 4);
                    boolean z3 = composer.changedInstance(viewModel);
                    Object obj4 = composer.rememberedValue();
                    if (z3 || obj4 == Composer.Companion.getEmpty()) {
                        obj4 = ManualTestActions.action(viewModel, 1);
                        composer.updateRememberedValue(obj4);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj4, "Settings", false, composer, 48, 4);
                    // The third argument of SettingsButton is true only while
                    // viewModel.subscription is non-null. Every other button in this class passes
                    // false.
                    boolean hasChanged11 = viewModel.subscription != null;
                    boolean z8 = composer.changedInstance(viewModel);
                    Object obj5 = composer.rememberedValue();
                    if (z8 || obj5 == Composer.Companion.getEmpty()) {
                        obj5 = ManualTestActions.action(viewModel, 2);
                        composer.updateRememberedValue(obj5);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj5, "RefreshBilling", hasChanged11, composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = ComposerUpdater.updateChangedFlags(1);
                SettingsScreenKt.SettingsScreen(this.viewModel, composer, i);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Each of the five buttons caches its own action callback, numbered 7 to 11,
                    // and rebuilds it only when the controller instance changes.
                    ManualTestsController viewModel = this.viewModel;
                    boolean hasChanged12 = composer.changedInstance(viewModel);
                    Object obj20 = composer.rememberedValue();
                    if (hasChanged12 || obj20 == Composer.Companion.getEmpty()) {
                        obj20 = ManualTestActions.action(viewModel, 7);
                        composer.updateRememberedValue(obj20);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj20, "BedtimeReminder", false, composer, 48, 4);
                    boolean z3 = composer.changedInstance(viewModel);
                    Object obj4 = composer.rememberedValue();
                    if (z3 || obj4 == Composer.Companion.getEmpty()) {
                        obj4 = ManualTestActions.action(viewModel, 8);
                        composer.updateRememberedValue(obj4);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj4, "Alarm", false, composer, 48, 4);
                    boolean z4 = composer.changedInstance(viewModel);
                    Object obj5 = composer.rememberedValue();
                    if (z4 || obj5 == Composer.Companion.getEmpty()) {
                        obj5 = ManualTestActions.action(viewModel, 9);
                        composer.updateRememberedValue(obj5);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj5, "SleepTracking", false, composer, 48, 4);
                    boolean z6 = composer.changedInstance(viewModel);
                    Object obj6 = composer.rememberedValue();
                    if (z6 || obj6 == Composer.Companion.getEmpty()) {
                        obj6 = ManualTestActions.action(viewModel, 10);
                        composer.updateRememberedValue(obj6);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj6, "FirebaseMessage", false, composer, 48, 4);
                    boolean z5 = composer.changedInstance(viewModel);
                    Object obj7 = composer.rememberedValue();
                    if (z5 || obj7 == Composer.Companion.getEmpty()) {
                        obj7 = ManualTestActions.action(viewModel, 11);
                        composer.updateRememberedValue(obj7);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj7, "CancelAll", false, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The two buttons use actions 12 and 13, each kept in its own slot and keyed
                    // on the controller alone.
                    ManualTestsController viewModel = this.viewModel;
                    boolean z7 = composer.changedInstance(viewModel);
                    Object obj4 = composer.rememberedValue();
                    if (z7 || obj4 == Composer.Companion.getEmpty()) {
                        obj4 = ManualTestActions.action(viewModel, 12);
                        composer.updateRememberedValue(obj4);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj4, "UpgradeScreen", false, composer, 48, 4);
                    boolean obj8 = composer.changedInstance(viewModel);
                    Object obj3 = composer.rememberedValue();
                    if (obj8 || obj3 == Composer.Companion.getEmpty()) {
                        obj3 = ManualTestActions.action(viewModel, 13);
                        composer.updateRememberedValue(obj3);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj3, "PromoScreen", false, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Actions 3, 4 and 5 back these three buttons, following the same
                    // keyed-on-controller caching as the other branches.
                    ManualTestsController viewModel = this.viewModel;
                    boolean hasChanged13 = composer.changedInstance(viewModel);
                    Object obj21 = composer.rememberedValue();
                    if (hasChanged13 || obj21 == Composer.Companion.getEmpty()) {
                        obj21 = ManualTestActions.action(viewModel, 3);
                        composer.updateRememberedValue(obj21);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj21, "Success Default", false, composer, 48, 4);
                    boolean z = composer.changedInstance(viewModel);
                    Object obj9 = composer.rememberedValue();
                    if (z || obj9 == Composer.Companion.getEmpty()) {
                        obj9 = ManualTestActions.action(viewModel, 4);
                        composer.updateRememberedValue(obj9);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj9, "Expired", false, composer, 48, 4);
                    boolean z10 = composer.changedInstance(viewModel);
                    Object obj10 = composer.rememberedValue();
                    if (z10 || obj10 == Composer.Companion.getEmpty()) {
                        obj10 = ManualTestActions.action(viewModel, 5);
                        composer.updateRememberedValue(obj10);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj10, "RedeemCode", false, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // This branch handles every caseIndex outside 0 to 10, so an unexpected index shows
            // these buttons rather than failing.
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The six callbacks use actions 20 and 22 to 26, each rebuilt only when
                    // changedInstance reports a different controller.
                    ManualTestsController viewModel = this.viewModel;
                    boolean hasChanged14 = composer.changedInstance(viewModel);
                    Object obj22 = composer.rememberedValue();
                    if (hasChanged14 || obj22 == Composer.Companion.getEmpty()) {
                        obj22 = ManualTestActions.action(viewModel, 20);
                        composer.updateRememberedValue(obj22);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj22, "ReferralAlert", false, composer, 48, 4);
                    boolean hasChanged12 = composer.changedInstance(viewModel);
                    Object obj4 = composer.rememberedValue();
                    if (hasChanged12 || obj4 == Composer.Companion.getEmpty()) {
                        obj4 = ManualTestActions.action(viewModel, 22);
                        composer.updateRememberedValue(obj4);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj4, "ReferralConfirmation", false, composer, 48, 4);
                    boolean z5 = composer.changedInstance(viewModel);
                    Object obj11 = composer.rememberedValue();
                    if (z5 || obj11 == Composer.Companion.getEmpty()) {
                        obj11 = ManualTestActions.action(viewModel, 23);
                        composer.updateRememberedValue(obj11);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj11, "ReferralReminder", false, composer, 48, 4);
                    boolean obj24 = composer.changedInstance(viewModel);
                    Object obj23 = composer.rememberedValue();
                    if (obj24 || obj23 == Composer.Companion.getEmpty()) {
                        obj23 = ManualTestActions.action(viewModel, 24);
                        composer.updateRememberedValue(obj23);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj23, "SocialFollowUp", false, composer, 48, 4);
                    boolean z13 = composer.changedInstance(viewModel);
                    Object obj25 = composer.rememberedValue();
                    if (z13 || obj25 == Composer.Companion.getEmpty()) {
                        obj25 = ManualTestActions.action(viewModel, 25);
                        composer.updateRememberedValue(obj25);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj25, "ExtraFreeSoundsUnlockedBottomSheet", false, composer, 48, 4);
                    boolean hasChanged15 = composer.changedInstance(viewModel);
                    Object obj26 = composer.rememberedValue();
                    if (hasChanged15 || obj26 == Composer.Companion.getEmpty()) {
                        obj26 = ManualTestActions.action(viewModel, 26);
                        composer.updateRememberedValue(obj26);
                    }
                    SettingsScreenKt.SettingsButton((Function0) obj26, "StayInTheLoop", false, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The byte parameter keeps this constructor's signature distinct from the two-argument one,
     * which would otherwise clash. Unlike that one, this constructor stores caseIndex exactly as
     * given.
     */
    public DebugMenuLambda(ManualTestsController viewModel, int caseIndex, byte marker) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }
}
