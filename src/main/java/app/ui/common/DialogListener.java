/*
 * Dialog callbacks: dismiss, or a button press reported with its item of type T.
 */
package app.ui.common;

import com.dorbenor.ui.dialog.DialogButtonType;

public interface DialogListener<T> {
   void dismiss();

   void onButtonClick(T item, DialogButtonType buttonType);
}
