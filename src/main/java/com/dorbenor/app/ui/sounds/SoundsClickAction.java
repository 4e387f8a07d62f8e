/*
 * A no-argument callback that reports one fixed SoundsDefaults.ClickContext to onClick, chosen by
 * the label given at construction, and returns Unit.
 */
package com.dorbenor.app.ui.sounds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SoundsClickAction implements Function0 {
    public final int label;
    public final Function1 onClick;

    public SoundsClickAction(int i, Function1 function) {
        this.label = i;
        this.onClick = function;
    }

    @Override
    public final Object invoke() {
        // 0 sends End, 1 sends ContentLong, and 2 and 3 both send Content. Every other value,
        // negatives included, sends Start; for example, label 7 reports Start.
        switch (this.label) {
            case 0:
                this.onClick.invoke(SoundsDefaults.ClickContext.End);
                return Unit.INSTANCE;
            case 1:
                this.onClick.invoke(SoundsDefaults.ClickContext.ContentLong);
                return Unit.INSTANCE;
            case 2:
                this.onClick.invoke(SoundsDefaults.ClickContext.Content);
                return Unit.INSTANCE;
            case 3:
                this.onClick.invoke(SoundsDefaults.ClickContext.Content);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(SoundsDefaults.ClickContext.Start);
                return Unit.INSTANCE;
        }
    }
}
