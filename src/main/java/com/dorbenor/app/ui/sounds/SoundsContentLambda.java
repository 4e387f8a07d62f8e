/*
 * Stores up to three object arguments and two ints for one of six composable calls, then replays
 * that call with the Composer passed to invoke. Each constructor fixes the variant and the slot
 * each argument goes into. The fields are typed Object and cast only in the matching branch, so a
 * slot holding the wrong type fails with ClassCastException at invoke time. The two ints mean
 * different things per branch: a value argument, the base for the flags, or the last argument.
 */
package com.dorbenor.app.ui.sounds;

import animation.LazyAnimationKt;
import animation.LazyAnimationState;
import box.ContentBox;
import app.collections.ImmutableCollection;
import app.collections.ImmutableList;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import q1.b_2;
import app.mailing.MailingPopupHost;
import app.mailing.MailingState;
import app.mailing.NewsletterScreens;
import app.screens.ComposeWidgets;
import app.screens.ToneSettingsUiKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SoundsContentLambda implements Function2 {
    /**
     * 0 is SoundsList, 1 Box, 2 animate, 3 OutlinedButton and 4 NewsletterContent; any other value
     * takes the NewsletterButton branch.
     */
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int firstInt;
    public final int secondInt;

    /**
     * The only constructor that takes a variant, and so the only way to reach variants 1, 4 and
     * the default branch.
     */
    public SoundsContentLambda(Object firstArg, Object secondArg, Object thirdArg, int firstInt, int secondInt, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Always produces variant 0; the trailing int is not stored.
     */
    public SoundsContentLambda(SoundsComposables soundsComposables, Function1 function1, ImmutableList immutableList, int firstInt, int secondInt, int i) {
        this.variant = 0;
        this.firstArg = soundsComposables;
        this.secondArg = function1;
        this.thirdArg = immutableList;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Always produces variant 2. Here firstArg is an untyped target passed straight to animate,
     * and secondInt becomes the base for the flags.
     */
    public SoundsContentLambda(Object target, int firstInt, LazyAnimationState lazyAnimationState, b_2 composableLambdaHolder, int secondInt) {
        this.variant = 2;
        this.firstArg = target;
        this.firstInt = firstInt;
        this.secondArg = lazyAnimationState;
        this.thirdArg = composableLambdaHolder;
        this.secondInt = secondInt;
    }

    /**
     * Always produces variant 3; of the two trailing ints, only the last is kept, as secondInt.
     */
    public SoundsContentLambda(int firstInt, Function0 function0, Modifier modifier, ToneSettingsUiKt toneSettingsUiKt, int i, int secondInt) {
        this.variant = 3;
        this.firstInt = firstInt;
        this.firstArg = function0;
        this.secondArg = modifier;
        this.thirdArg = toneSettingsUiKt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int firstInt = this.firstInt;
        Object firstArg = this.firstArg;
        switch (variant) {
            case 0:
                SoundsComposables soundsComposables = (SoundsComposables) firstArg;
                Function1 function1 = (Function1) this.secondArg;
                ImmutableList immutableList = (ImmutableList) this.thirdArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The flags come from the constant 1, while firstInt and secondInt go to
                // SoundsList as ordinary arguments.
                int updatedFlags = ComposerUpdater.updateChangedFlags(1);
                soundsComposables.SoundsList(function1, immutableList, firstInt, this.secondInt, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) firstArg;
                Alignment alignment = (Alignment) this.secondArg;
                b_2 composableLambdaHolder = (b_2) this.thirdArg;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // firstInt with its low bit set is the flags base, so firstInt 4 gives 5;
                // secondInt is passed as the final argument.
                ContentBox.Box(modifier, alignment, composableLambdaHolder, composer2, ComposerUpdater.updateChangedFlags(firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // In this branch the roles swap: secondInt is the flags base and firstInt is the
                // second value argument.
                int updatedFlags2 = ComposerUpdater.updateChangedFlags(this.secondInt | 1);
                LazyAnimationKt.animate(this.firstArg, firstInt, (LazyAnimationState) this.secondArg, (b_2) this.thirdArg, composer3, updatedFlags2);
                return Unit.INSTANCE;
            case 3:
                Function0 function0 = (Function0) firstArg;
                Modifier modifier2 = (Modifier) this.secondArg;
                ToneSettingsUiKt toneSettingsUiKt = (ToneSettingsUiKt) this.thirdArg;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // As in variant 0, the flags use the constant 1; firstInt is the first
                // OutlinedButton argument and secondInt the last.
                int updatedFlags3 = ComposerUpdater.updateChangedFlags(1);
                ComposeWidgets.OutlinedButton(firstInt, function0, modifier2, toneSettingsUiKt, composer4, updatedFlags3, this.secondInt);
                return Unit.INSTANCE;
            case 4:
                MailingState mailingState = (MailingState) firstArg;
                MailingPopupHost mailingPopupHost = (MailingPopupHost) this.secondArg;
                ImmutableCollection immutableCollection = (ImmutableCollection) this.thirdArg;
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Same layout as variant 1: firstInt | 1 is the flags base and secondInt goes
                // last.
                NewsletterScreens.NewsletterContent(mailingState, mailingPopupHost, immutableCollection, composer5, ComposerUpdater.updateChangedFlags(firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            default:
                // Default branch for variant 5 and any unmatched code; thirdArg must be a
                // TextStyle here.
                Function0 function02 = (Function0) firstArg;
                Modifier modifier3 = (Modifier) this.secondArg;
                androidx.compose.ui.text.TextStyle textArg = (androidx.compose.ui.text.TextStyle) this.thirdArg;
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                NewsletterScreens.NewsletterButton(function02, modifier3, textArg, composer6, ComposerUpdater.updateChangedFlags(firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
        }
    }
}
