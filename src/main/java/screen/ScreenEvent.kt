package screen

/**
 * An event that a screen's view model sends to its fragment, such as a route to another screen.
 */
interface ScreenEvent
