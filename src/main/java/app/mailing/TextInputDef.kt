/*
 * Pairs a text field's value with a flag marking it invalid.
 */
package app.mailing

data class TextInputDef(val value: String, val hasErrors: Boolean) {
    companion object {
        @JvmField val EMPTY: TextInputDef = TextInputDef("", false)
    }
}
