package app.belmenia

/** The promo widget's callbacks, as BelmeNiaViewModel implements them (no member is called yet). */
interface PromoCallbacks
