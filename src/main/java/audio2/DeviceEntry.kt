/*
 * Immutable device record whose string form reads like "3: Name Type".
 */
package audio2

data class DeviceEntry(val id: Int, val name: String, val type: String) {
    override fun toString() = "$id: $name $type"
}
