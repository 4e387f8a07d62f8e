package pellerex

import app.lanrilin.JournalEvent

/** Dream journal sheet event: close the sheet. */
object DismissEvent : JournalEvent()

/** Dream journal sheet event: open the list of all entries. */
object OpenListEvent : JournalEvent()
