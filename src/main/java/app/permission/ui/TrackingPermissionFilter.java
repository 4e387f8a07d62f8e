/*
 * Suppliers of derived lists over an AppDataHolder, chosen by the int given at construction. Value
 * 0 returns a new ArrayList of the getFirst() items whose state is Enabled, in their original
 * order. Any other value returns the getFirst() list minus the list held in the State from
 * getThird().
 */
package app.permission.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.state.AppDataHolder;
import com.dorbenor.app.ui.permission.PermissionsUiState;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class TrackingPermissionFilter implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ AppDataHolder f$0;

    public /* synthetic */ TrackingPermissionFilter(AppDataHolder appDataHolder, int i) {
        this.$r8$classId = i;
        this.f$0 = appDataHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Keeps only the items whose tracking permission is enabled.
                SnapshotStateList items = (SnapshotStateList) this.f$0.getFirst();
                ArrayList list = new ArrayList();
                ListIterator iterator = items.listIterator();
                while (true) {
                    ListIterator stateIterator = iterator;
                    if (!stateIterator.hasNext()) {
                        return list;
                    }
                    Object item = stateIterator.next();
                    // Compared by reference to the Enabled constant. For example, states Enabled,
                    // other, Enabled keep the first and third items, and an empty source gives an
                    // empty list.
                    if (((PermissionItem) item).getState() == PermissionsUiState.TrackingPermissionState.Enabled) {
                        list.add(item);
                    }
                }
            default:
                AppDataHolder appDataHolder = this.f$0;
                // minus drops every element that equals one in the second list, so each duplicate
                // of a removed item goes as well.
                return CollectionsKt.minus((SnapshotStateList) appDataHolder.getFirst(), (List) ((androidx.compose.runtime.State) appDataHolder.getThird()).getValue());
        }
    }
}
