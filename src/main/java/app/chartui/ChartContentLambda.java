package app.chartui;

import java.util.List;

import androidx.compose.runtime.Composer;
import app.settings3.SettingsComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Item content of a settings list (LazyItemsBuilder): the row of items at the given index, whose
 * taps go to onItemClick.
 */
public final class ChartContentLambda implements Function4 {
    public final List items;
    public final int kind;
    public final Function1 onItemClick;

    public ChartContentLambda(List items, int kind, Function1 onItemClick) {
        this.items = items;
        this.kind = kind;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        SettingsComponentsKt.SettingsListRow(items, (Integer) index, onItemClick, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
