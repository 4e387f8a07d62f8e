package app.ui.select

/**
 * The handle of the unsigned Long type (kotlin.ULong's companion) as the Java code takes it beside a
 * colour's packed value.
 */
class LongBoxValue internal constructor()

object LongBox {
    @JvmField
    val instance: LongBoxValue = LongBoxValue()
}
