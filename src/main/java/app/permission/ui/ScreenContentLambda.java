/*
 * Composable content for a permissions fragment in one Function2, branching on the int given at
 * construction. Value 0 wraps a new instance with value 1, bound to the same fragment, in
 * ThemeUtils.ThemedPreview. Any other value draws PermissionsScreens.PermissionsScreen from the
 * view model's permission items, with the view model as the handler.
 */
package app.permission.ui;

import app.permission.ui.PermissionsScreens;
import app.theme3.ThemeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ScreenContentLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PermissionsFragment f$0;

    public /* synthetic */ ScreenContentLambda(PermissionsFragment permissionsFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = permissionsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Flags whose low two bits equal 2 let the composer skip this body.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(414788056, new ScreenContentLambda(this.f$0, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The lazy is held as a plain Object and resolved through getValue only inside the
                // executed branch, so a skipped composition does not force it.
                Object viewModel = this.f$0.viewModelLazy;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    PermissionsScreens.PermissionsScreen(((PermissionsViewModel) ((kotlin.Lazy) viewModel).getValue()).getPermissionItems(), (PermissionsViewModel) ((kotlin.Lazy) viewModel).getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
