package app.chartui

/** The morning screen's view model, as the screen's content holds it. */
interface MorningActions : ItemActionTarget
