package app.mandala

/** A mandala layer's outline: the shapes of the Belmenia library. */
typealias Shape = com.motionscape.belmenia.model.MandalaShape
