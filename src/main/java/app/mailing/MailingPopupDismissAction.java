package app.mailing;

import androidx.lifecycle.ViewModelKt;

import app.concurrency.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 launches MailingListCoroutine from the view model's viewModelScope, and any other kind dismisses directly.
 * Both kinds throw ClassCastException unless host is a MailingListViewModel.
 */
public final class MailingPopupDismissAction implements Function0 {
    public final int kind;
    public final MailingPopupHost host;

    public MailingPopupDismissAction(MailingPopupHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MailingListViewModel vm = (MailingListViewModel) host;
                // Throws NullPointerException when host is null, before anything is launched.
                vm.getClass();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), null, new MailingListCoroutine(vm, null, 0), 3);
                return Unit.INSTANCE;
            }
            default:
                ((MailingListViewModel) host).dismiss();
                return Unit.INSTANCE;
        }
    }
}
