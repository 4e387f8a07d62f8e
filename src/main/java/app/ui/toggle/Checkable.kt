/*
 * An item with a writable checked state and a read-only enabled flag.
 */
package app.ui.toggle

interface Checkable {
    var isChecked: Boolean

    val isEnabled: Boolean
}
