/*
 * Binds a navigation item and its index to a two-argument action so it can be passed wherever a
 * no-argument callback is needed.
 */
package com.dorbenor.ui.bar;

import navigation.NavItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomNavigationActionLambda implements Function0 {
    public final Function2 action;
    public final NavItem item;
    public final int index;

    public BottomNavigationActionLambda(Function2 action, NavItem navItem, int index) {
        this.action = action;
        this.item = navItem;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The index is boxed to an Integer because Function2 takes objects; the action's own
        // return value is dropped and Unit is returned instead.
        Integer boxedIndex = this.index;
        this.action.invoke(this.item, boxedIndex);
        return Unit.INSTANCE;
    }
}
