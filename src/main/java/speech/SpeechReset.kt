package speech

import app.speech2.SpeechScreenEvent

/** Posted by the goal sheet's Done once the goal is saved (u_2 kind 14): the sheet closes. */
object SpeechReset : SpeechScreenEvent
