/*
 * Function0 producers for a mic permission bottom sheet: kind 0 looks up an IntentHelper by its
 * Kotlin class in the scope that StringResources.scopeOf gives for the sheet, and any other kind
 * returns the sheet itself.
 */
package micpermission;

import com.dorbenor.app.ui.permission.mic.MicPermissionBottomSheet;

import app.platform.system.IntentHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.resources.StringResources;

public final /* synthetic */ class MicPermissionViewModelProvider implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ MicPermissionBottomSheet sheet;

    public /* synthetic */ MicPermissionViewModelProvider(MicPermissionBottomSheet micPermissionBottomSheet, int i) {
        this.kind = i;
        this.sheet = micPermissionBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return StringResources.scopeOf(this.sheet).get(Reflection.getOrCreateKotlinClass(IntentHelper.class), null, null);
            default:
                return this.sheet;
        }
    }
}
