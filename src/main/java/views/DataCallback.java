package views;

import androidx.viewbinding.ViewBinding;

/**
 * The view bindings' common type: a binding hands out the root view that it was made from.
 */
public interface DataCallback extends ViewBinding {
}
