/*
 * Function0 producers for a mic permission bottom sheet, chosen by kind. Kind 0 reads the sheet's
 * arguments and builds an AppContainer from a style and an analytics variation. Any other kind
 * returns the settings intent from the sheet's lazily created IntentHelper.
 */
package micpermission;

import android.os.Bundle;

import com.dorbenor.app.ui.permission.mic.MicPermissionBottomSheet;

import container.AppContainer;

import app.platform.system.IntentHelper;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final /* synthetic */ class MicPermissionArgsProvider implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ MicPermissionBottomSheet sheet;

    public /* synthetic */ MicPermissionArgsProvider(MicPermissionBottomSheet micPermissionBottomSheet, int i) {
        this.kind = i;
        this.sheet = micPermissionBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                Bundle arguments = this.sheet.getArguments();
                // A missing bundle, a missing key or a value of another type each give a null
                // style rather than an error; for example, a String stored under "Context" yields
                // null.
                Serializable serializable = arguments != null ? arguments.getSerializable("Context") : null;
                MicPermissionBottomSheet.Style style = serializable instanceof MicPermissionBottomSheet.Style
                        ? (MicPermissionBottomSheet.Style) serializable : null;
                Bundle arguments2 = this.sheet.getArguments();
                // The analytics variation is likewise null when the arguments are absent or the
                // key is missing.
                return AppContainer.create(style, arguments2 != null ? arguments2.getString("AnalyticsVariation") : null);
            default:
                // The first getValue call creates the IntentHelper, and later calls reuse that
                // same object.
                return ((IntentHelper) ((Lazy) this.sheet.intentHelper).getValue()).settingsIntent();
        }
    }
}
