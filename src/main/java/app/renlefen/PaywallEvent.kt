package app.renlefen

import app.events.RenleFenEvent

/** Sent by the notes sheet's view model when a note needs premium: the sheet opens the upgrade overlay. */
object PaywallEvent : RenleFenEvent
