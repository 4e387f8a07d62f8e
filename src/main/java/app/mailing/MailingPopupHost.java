/*
 * Adds no members to DialogListener. MailingPopupDismissAction casts its instance of this type to
 * MailingListViewModel.
 */
package app.mailing;

import app.ui.common.DialogListener;

public interface MailingPopupHost extends DialogListener {
}
