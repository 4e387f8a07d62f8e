// Branches of ClickActionRef whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 22, 23: app/mailing/MailingPopupContent.java
// 26, 27: app/mailing/MailingPopupSheet.java
// (MailingPopupHost has no dismissAllowingStateLoss; MailingSignupDialog is held by no file)
package app.track

import app.mailing.MailingPopupHost
import app.mailing.MailingSignupDialog

        // dismissAllowingStateLoss still dismisses after the host's state has been saved.
        22 -> (receiver as MailingPopupHost).dismissAllowingStateLoss()
        23 -> (receiver as MailingPopupHost).dismissAllowingStateLoss()
        26 -> (receiver as MailingSignupDialog).dismissAllowingStateLoss()
        27 -> (receiver as MailingSignupDialog).dismissAllowingStateLoss()
