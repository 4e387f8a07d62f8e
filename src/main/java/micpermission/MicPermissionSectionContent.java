/*
 * Compose lambdas that draw one of two mic permission layouts for the held MicPermissionOwner:
 * kind 0 draws the alternate style and any other kind the default style. The second invoke
 * argument is ignored; each branch computes its own flags instead.
 */
package micpermission;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import com.dorbenor.app.ui.permission.mic.MicPermissionScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class MicPermissionSectionContent implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ MicPermissionOwner state;

    public /* synthetic */ MicPermissionSectionContent(MicPermissionOwner micPermissionOwner, int i, int i2) {
        this.kind = i2;
        this.state = micPermissionOwner;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer2 = (Composer) obj;
        switch (kind) {
            case 0: {
                // Both branches compute the same flags from updateChangedFlags(1), whatever
                // changed value the caller passed.
                int key = ComposerUpdater.updateChangedFlags(1);
                MicPermissionScreen.AlternateStyleContent(state, composer2, key);
                return Unit.INSTANCE;
            }
            default: {
                int key = ComposerUpdater.updateChangedFlags(1);
                MicPermissionScreen.DefaultStyleContent(state, composer2, key);
                return Unit.INSTANCE;
            }
        }
    }
}
