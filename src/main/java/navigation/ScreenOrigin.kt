package navigation

/** The screen a purchase was started from; key is the name reported with the purchase. */
interface ScreenOrigin {
    val key: String
}
