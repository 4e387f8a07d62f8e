package com.dorbenor.app.ui.sounds

import app.model.OptionItem

// Kind 0 routes a click context to one of two callbacks; any other kind maps an index to its option type.
class SoundsClickHandler(
    private val callback: Function<*>,
    private val extra: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val onFirst = (callback as Function0<*>)
                val onSecond = (extra as Function0<*>)
                val context = value as SoundsDefaults.ClickContext
                // Only ordinals 0 and 1 invoke a callback. Any other ClickContext is ignored, but
                // Unit is still returned.
                when (context.ordinal) {
                    0 -> onFirst()
                    1 -> onSecond()
                }
            }
            else -> {
                val fn = (callback as Function1<Any?, *>)
                val items = (extra as List<*>)
                // The value must be an index within extra. An out-of-range index or wrong types
                // throw instead of being ignored.
                fn((items[value as Int] as OptionItem).type)
            }
        }
        // Whatever the callback returns is discarded.
        return Unit
    }

}
