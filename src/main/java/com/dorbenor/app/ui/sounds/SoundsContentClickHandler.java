/*
 * Adapts a Boolean callback to onClick and always reports ClickContext.Content, whatever the
 * Boolean is. A null argument throws on unboxing, and a non-Boolean argument throws on the cast.
 */
package com.dorbenor.app.ui.sounds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SoundsContentClickHandler implements Function1 {
    public final Function1 onClick;

    public SoundsContentClickHandler(Function1 function1) {
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        SoundsDefaults.ClickContext context = SoundsDefaults.ClickContext.Content;
        this.onClick.invoke(context);
        return Unit.INSTANCE;
    }
}
