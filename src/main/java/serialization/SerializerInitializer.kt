package serialization

import app.logview.MorningDetailFact
import app.logview.MorningDetailGoal
import app.logview.Wisdom
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.serializer

/**
 * Makes a serializer on first use, by kind: 16, 17 and 18 are the goal, fact and wisdom lists of
 * the morning details (app.logview.Schedule).
 */
class SerializerInitializer(private val kind: Int) : () -> KSerializer<*> {

    override fun invoke(): KSerializer<*> = when (kind) {
        16 -> ListSerializer(serializer<MorningDetailGoal>())
        17 -> ListSerializer(serializer<MorningDetailFact>())
        18 -> ListSerializer(serializer<Wisdom>())
        else -> throw IllegalArgumentException("Unknown serializer kind $kind")
    }
}
