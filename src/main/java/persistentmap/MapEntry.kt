/*
 * Read-only key/value pair that counts as equal to any Map.Entry with an equal key and value.
 */
package persistentmap

open class MapEntry(final override val key: Any?, override val value: Any?):
Map.Entry<Any?, Any?> {
    override fun equals(other: Any?): Boolean {
        val typedOther = other as? Map.Entry<*, *> ?: return false
        return typedOther.key == this.key && typedOther.value == this.value
    }

    override fun hashCode(): Int {
        val k = this.key
        val v = this.value
        // A null key or value counts as 0, so key null with value 5 hashes to 5.
        return (k?.hashCode() ?: 0) xor (v?.hashCode() ?: 0)
    }

    override fun toString(): String = "$key=$value"
}
