/*
 * A property delegate built on ObservableValue that behaves in one of two ways, depending on
 * variant. Variants 0 to 2 come from the LogViewModel constructor, and their beforeChange answer
 * is the settings store's hasSessions flag. Variant 3 comes from the constructor that takes a
 * description. After each change it writes the new DimensionDescription into the owner's container
 * under the property name. Any other variant hands both hooks to ObservableValue.
 */
package app.log.ui

import androidx.constraintlayout.compose.DimensionDescription
import app.delegates.ObservableValue
import app.settings.SettingsStore
import kotlin.reflect.KProperty

class DimensionDelegate : ObservableValue {
    val variant: Int
    val owner: Any

    /**
     * Starts at -1, and the given variant picks the hook behaviour.
     */
    constructor(owner: LogViewModel, variant: Int) : super(-1, 9) {
        this.variant = variant
        this.owner = owner
    }

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Any?,
        newValue: Any?
    ) {
        when (variant) {
            3 -> {
                val container = (owner as androidx.constraintlayout.compose.c_2).b
                val name = property.name
                val description = newValue as DimensionDescription
                val value = description.a
                val max = description.c
                val min = description.b
                // Plain value unless a min or max bound is set
                val element: androidx.constraintlayout.core.parser.c_2 =
                    if (min.b == null && min.a == null && max.b == null && max.a == null) {
                        value.a()
                    } else {
                        val bounded: androidx.constraintlayout.core.parser.b_2 =
                            androidx.constraintlayout.core.parser.g_2(CharArray(0))
                        if (min.b != null || min.a != null) {
                            bounded.z("min", min.a())
                        }
                        if (max.b != null || max.a != null) {
                            bounded.z("max", max.a())
                        }
                        bounded.z("value", value.a())
                        bounded
                    }
                container.z(name, element)
            }

            else -> super.afterChange(property, oldValue, newValue)
        }
    }

    override fun beforeChange(
        property: KProperty<*>,
        oldValue: Any?,
        newValue: Any?
    ): Boolean {
        return when (variant) {
            // Variants 0, 1 and 2 all answer with the same session check.
            0 -> ((owner as LogViewModel).settings as SettingsStore).hasSessions

            1 -> ((owner as LogViewModel).settings as SettingsStore).hasSessions

            2 -> ((owner as LogViewModel).settings as SettingsStore).hasSessions

            else -> super.beforeChange(property, oldValue, newValue)
        }
    }

    /**
     * Always sets variant 3 and passes the description on as the initial value.
     */
    constructor(
        owner: androidx.constraintlayout.compose.c_2,
        description: DimensionDescription?
    ) : super(description, 9) {
        variant = 3
        this.owner = owner
    }
}
