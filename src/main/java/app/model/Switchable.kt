/*
 * Derives isActive and isInactive from isChecked; implementers need supply only isChecked.
 */
package app.model

interface Switchable {
    val isChecked: Boolean

    val isActive: Boolean
        get() = isChecked

    val isInactive: Boolean
        get() {
            if (!isChecked) {
                return true
            }
            return false
        }
}
