/*
 * Captures a SoundRow call together with its SoundsComposables receiver and its two ints, then
 * replays it with the Composer handed to invoke.
 */
package com.dorbenor.app.ui.sounds;

import com.dorbenor.app.ui.model.SoundUiItem;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import q1.b_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every SoundRow argument so the item can be drawn again with a fresh Composer.
 */
public final class SoundsItemLambda implements Function2 {
    public final SoundsComposables composables;
    public final SoundUiItem item;
    public final Function1 onAction;
    /**
     * Stored as b_2 but cast to Function2 when SoundRow is called, so the stored value must
     * implement Function2 or invoke throws ClassCastException; the same holds for secondContent.
     */
    public final b_2 content;
    public final Modifier modifier;
    public final SoundRowState screenState;
    public final b_2 secondContent;
    /**
     * Its lowest bit is set before updateChangedFlags, so 2 becomes 3, while defaults is forwarded
     * unchanged as the last argument.
     */
    public final int changed;
    public final int defaults;

    public SoundsItemLambda(SoundsComposables soundsComposables, SoundUiItem item, Function1 function1, b_2 composableLambdaHolder, Modifier modifier, SoundRowState settingsScreenState, b_2 composableLambdaHolder2, int changed, int defaults) {
        this.composables = soundsComposables;
        this.item = item;
        this.onAction = function1;
        this.content = composableLambdaHolder;
        this.modifier = modifier;
        this.screenState = settingsScreenState;
        this.secondContent = composableLambdaHolder2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        this.composables.SoundRow(this.item, this.onAction, (Function2) this.content, this.modifier, this.screenState, (Function2) this.secondContent, (Composer) composerArg, ComposerUpdater.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
