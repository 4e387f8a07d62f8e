/*
 * Runs one of two actions on a MailingListViewModel, chosen by kind, and always returns Unit: kind
 * 1 starts a MailingListCoroutine, and every other kind, including 0, calls onSubmit.
 */
package app.ui.newsletter;

import androidx.lifecycle.ViewModelKt;

import app.concurrency.CoroutineLauncher;

import app.mailing.MailingListCoroutine;
import app.mailing.MailingListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelInvoker implements Function0 {
    public final int kind;
    public final MailingListViewModel owner;

    public ViewModelInvoker(MailingListViewModel viewModel, int kind) {
        this.kind = kind;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.onSubmit();
                return Unit.INSTANCE;
            case 1: {
                MailingListViewModel viewModel = this.owner;
                // The coroutine is launched in the view model's own scope, so it is tied to that
                // view model's lifetime rather than to the caller's.
                CoroutineLauncher.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        null,
                        new MailingListCoroutine(viewModel, null, 0),
                        3
                );
                return Unit.INSTANCE;
            }
            default:
                this.owner.onSubmit();
                return Unit.INSTANCE;
        }
    }
}
