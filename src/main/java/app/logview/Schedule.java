/*
 * Serializable holder of three lists of MorningDetailGoal, MorningDetailFact and Wisdom values.
 * The only constructor shown takes a bitmask of which fields were read and rejects any input that
 * lacks one of them. For example, a mask of 3 lacks the third list and throws. Serializers sit in
 * a static array of lazy values, so each is built on first access.
 */
package app.logview;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import serialization.SerializerInitializer;

@kotlinx.serialization.Serializable
public final class Schedule {
    public final List<MorningDetailGoal> firstList;
    public final List<MorningDetailFact> secondList;
    public final List<Wisdom> thirdList;

    @NotNull
    public static final ScheduleCompanion Companion = new ScheduleCompanion();
    public static final kotlin.Lazy<kotlinx.serialization.KSerializer<?>>[] serializers;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // With PUBLICATION mode, several threads may run an initializer at the same time, but only
        // the first result is stored. The array holds three entries, each built from a
        // SerializerInitializer with a distinct number.
        serializers = new kotlin.Lazy[]{kotlin.LazyKt.lazy(mode, new SerializerInitializer(16)), kotlin.LazyKt.lazy(mode, new SerializerInitializer(17)), kotlin.LazyKt.lazy(mode, new SerializerInitializer(18))};
    }

    public Schedule(int i, List list, List list2, List list3) {
        // All three lists are required, so the low three bits of the mask must be set.
        if (7 != (i & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 7, MorningDetailsSerializer.INSTANCE.getDescriptor());
            // Never reached, because the call above always throws; this line only ends the branch.
            throw null;
        }
        this.firstList = list;
        this.secondList = list2;
        this.thirdList = list3;
    }
}
