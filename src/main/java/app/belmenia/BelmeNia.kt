/*
 * Event carrying the Belmenia style a user picked, for the screen to handle.
 */
package app.belmenia

import com.motionscape.belmenia.BelmeniaStyle

data class BelmeNia(val style: BelmeniaStyle): BelmeNiaEvent()
