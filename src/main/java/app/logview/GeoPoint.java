/*
 * Serializable latitude/longitude pair, compared by value. The three-argument constructor takes a
 * bitmask of which fields were read and passes GeoPointSerializer's descriptor when it reports a
 * missing field. For example, a mask of 1, meaning only lat was read, throws. The two-argument
 * constructor sets both coordinates with no check.
 */
package app.logview;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class GeoPoint {
    public final double lat;
    public final double lng;

    @NotNull
    public static final GeoPointCompanion Companion = new GeoPointCompanion();

    public GeoPoint(double d, double d2, int i) {
        // Both coordinates are required, so the low two bits of the mask must be set.
        if (3 != (i & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 3, GeoPointSerializer.INSTANCE.getDescriptor());
            // Never reached, because the call above always throws; this line only ends the branch.
            throw null;
        }
        this.lat = d;
        this.lng = d2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeoPoint)) {
            return false;
        }
        GeoPoint geoPoint = (GeoPoint) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Double.compare(this.lat, geoPoint.lat) == 0 && Double.compare(this.lng, geoPoint.lng) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.lng) + (Double.hashCode(this.lat) * 31);
    }

    @Override
    public final String toString() {
        return "GeoPoint(lat=" + this.lat + ", lng=" + this.lng + ")";
    }

    public GeoPoint(double d, double d2) {
        this.lat = d;
        this.lng = d2;
    }
}
