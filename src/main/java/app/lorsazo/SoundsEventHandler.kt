package app.lorsazo

/**
 * Marker type of the custom sounds screen's handler; ItemActionLambda casts it to PlayerViewModel
 * or SoundsViewModel to reach their members.
 */
interface SoundsEventHandler
