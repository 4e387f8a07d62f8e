package app.home;

import app.compose.ComposableLambdaFactory;
import app.theme3.ThemeUtils;

import hr.i_2;

import app.holder.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int kind;
    public final NotificationPermissionFragment fragment;

    public ScreenContent(NotificationPermissionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 wraps a new kind-1 instance in the themed preview. Any other kind renders the
        // notification permission content from the fragment's view model.
        switch (this.kind) {
            case 0: {
                r_2 composer = (r_2) obj;
                int changed = (Integer) obj2;
                // The low two bits of changed decide the second argument. When N returns false,
                // nothing is emitted and Q() is called instead.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    ThemeUtils.ThemedPreview(ComposableLambdaFactory.d(-904908263, new ScreenContent(this.fragment, 1), composer), composer, 6);
                } else {
                    // This branch emits nothing, so the result is still Unit.
                    composer.Q();
                }
                return Unit.a;
            }
            default: {
                Object viewModelLazy = this.fragment.viewModelLazy;
                r_2 composer2 = (r_2) obj;
                int changed2 = (Integer) obj2;
                if (composer2.N(changed2 & 1, (changed2 & 3) != 2)) {
                    NotificationPermissionScreen.NotificationPermissionContent(((NotificationPermissionViewModel) ((i_2) viewModelLazy).getValue()).uiState, (NotificationPermissionViewModel) ((i_2) viewModelLazy).getValue(), composer2, 0);
                } else {
                    composer2.Q();
                }
                return Unit.a;
            }
        }
    }
}
