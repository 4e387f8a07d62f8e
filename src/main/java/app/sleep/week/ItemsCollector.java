/*
 * Flow collector for the week view model with two kinds. Kind 0 reacts to any emitted collection,
 * without reading it, by posting a cache reset to statusState and reloading the current selection.
 * Any other kind pushes the emitted list into mutableState through a ChartLambda transform.
 */
package app.sleep.week;

import app.chart.ChartLambda;
import app.util4.LiveDataExtensionsKt;
import flow.Collector;
import model.Selection;
import reset.CacheResetEvent;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public final class ItemsCollector implements Collector {
    public final int kind;
    public final LogWeekViewModel owner;

    public ItemsCollector(LogWeekViewModel logWeekViewModel, int i) {
        this.kind = i;
        this.owner = logWeekViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                Collection update = (Collection) obj;
                LogWeekViewModel viewModel = this.owner;
                viewModel.statusState.post(CacheResetEvent.RESET);
                Selection selection = viewModel.selection;
                // A selection must exist before this fires; otherwise it throws
                // IllegalArgumentException after the reset was already posted.
                if (selection == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                viewModel.load(selection);
                return Unit.INSTANCE;
            default:
                List it = (List) obj;
                LiveDataExtensionsKt.transformValue(this.owner.mutableState, new ChartLambda(it, 2));
                return Unit.INSTANCE;
        }
    }
}
