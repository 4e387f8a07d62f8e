package app.ui.common;

import com.dorbenor.ui.dialog.DialogButtonType;

/**
 * Callbacks from a dialog: closing it, and reporting which button was clicked for an item.
 */
public interface DialogListener {
   void dismiss();

   void onButtonClick(Object item, DialogButtonType buttonType);
}
