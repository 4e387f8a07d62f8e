/*
 * A ViewModelStoreOwner that creates one ViewModelStore with the holder and returns that same
 * instance on every call.
 */
package app.di;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreHolder implements ViewModelStoreOwner {
    public final ViewModelStore viewModelStore = new ViewModelStore();

    @Override
    public final ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }
}
