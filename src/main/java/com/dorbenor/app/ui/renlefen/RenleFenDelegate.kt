package com.dorbenor.app.ui.renlefen

import app.renlefen.SleepNoteListener

/** What the notes adapter hands the rows' taps to: the sheet's view model. */
interface RenleFenDelegate : SleepNoteListener
