// Branches of ClickActionRef whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 26, 27: app/mailing/MailingPopupSheet.java
// (MailingSignupDialog is held by no file)
package app.track

import app.mailing.MailingSignupDialog

        26 -> (receiver as MailingSignupDialog).dismissAllowingStateLoss()
        27 -> (receiver as MailingSignupDialog).dismissAllowingStateLoss()
