/*
 * Builds a MorningDetail from decoded values and a presence mask, seen, as
 * MorningDetailFactSerializer passes them: bit 1 marks id, 2 content and 4 type. Construction
 * fails unless both id and content are present. Equality and hashing use only id and content, so
 * two facts differing only in type are equal, and toString leaves type out.
 */
@file:OptIn(InternalSerializationApi::class)

package app.logview

import app.morning.MorningDetail
import com.dorbenor.app.ui.model.MorningDetailType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = MorningDetailFactSerializer::class)
class MorningDetailFact(
    seen: Int,
    id: String?,
    content: String?,
    type: MorningDetailType?,
) : MorningDetail() {
    companion object {
        /**
         * Indexed by element position; only type at index 2 needs a non-string serializer, and it
         * is created on first read.
         */
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { kotlinx.serialization.serializer<MorningDetailType>() },
        )
    }

    override val id: String
    override val content: String
    override val type: MorningDetailType

    init {
        // id and content are required; a missing type falls back to FunFact
        if (3 != (seen and 3)) {
            // For seen = 5 (id and type), 5 and 3 = 1, so this throws with content reported as
            // missing.
            throwMissingFieldException(seen, 3, MorningDetailFactSerializer.descriptor)
        }
        this.id = id!!
        this.content = content!!
        // seen = 3 gives FunFact whatever type holds; with bit 4 set, a null type throws instead.
        this.type = if ((seen and 4) == 0) MorningDetailType.FunFact else type!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MorningDetailFact) return false
        if (id != other.id) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int = id.hashCode() * 31 + content.hashCode()

    override fun toString(): String = "Fact(id=$id, content=$content)"
}
