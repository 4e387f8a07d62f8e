/*
 * Flow collector whose kind decides how each emitted value is handled. Kind 0 takes a Boolean and
 * updates the view model's UI state through SetAskMeAction built from it. Any other kind requires
 * a Number and then asks the lazily created store to load notes.
 */
package app.renlefen;

import com.dorbenor.app.ui.renlefen.RenleFenViewModel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;
import app.util4.LiveDataExtensionsKt;

public final class RenleFenCollector implements FlowCollector {
    public final int kind;
    public final RenleFenViewModel viewModel;

    public RenleFenCollector(RenleFenViewModel renleFenViewModel, int n) {
        this.kind = n;
        this.viewModel = renleFenViewModel;
    }

    @Override
    public final Object emit(Object object, kotlin.coroutines.Continuation continuation2) {
        int n = this.kind;
        if (n != 0) {
            ((Number)object).longValue();
            Object object2 = ((RenleFenStore)this.viewModel.getLazyTimer().getValue()).loadNotes(continuation2);
            // Returning COROUTINE_SUSPENDED makes the collector suspend until loadNotes resumes;
            // any other result finishes with Unit.
            if (object2 == CoroutineSingletons.COROUTINE_SUSPENDED) return object2;
            return Unit.INSTANCE;
        } else {
            boolean bl = (Boolean)object;
            LiveDataExtensionsKt.transformValue(this.viewModel.getUiState(), new SetAskMeAction(bl, 1));
            return Unit.INSTANCE;
        }
    }
}
