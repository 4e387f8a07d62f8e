/*
 * A serializer for ChartSegment, shared as one instance. It hands everything to ClassSerializer
 * with the Kotlin class of ChartSegment.
 */
package app.serializers;

import charts.serial.ChartSegment;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import serialization.internal.ClassSerializer;

public final class ChartSegmentSerializer extends ClassSerializer {
    /**
     * The KClass is looked up once, when the class is loaded.
     */
    public static final ChartSegmentSerializer INSTANCE = new ChartSegmentSerializer(Reflection.getOrCreateKotlinClass(ChartSegment.class));

    public ChartSegmentSerializer(KClass kClassRef) {
        super(kClassRef);
    }
}
