/*
 * Pairs a float value with its array position, the type returned by the maxIndex and minIndex
 * searches of VectorOps. Equality and hashing use both fields.
 */
package app.dsp2;

public final class ValueIndex {
    public final int index;
    public final float value;

    public ValueIndex(
            int index,
            float value
    ) {
        this.index = index;
        this.value = value;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ValueIndex)) {
            return false;
        }

        // Float.compare makes NaN equal to itself and separates 0.0 from -0.0.
        if (Float.compare(this.value, ((ValueIndex) other).value) != 0) {
            return false;
        }

        return this.index == ((ValueIndex) other).index;
    }

    @Override
    public final int hashCode() {
        // The hash is index plus 31 times the float hash, so equal pairs always hash alike.
        return Integer.hashCode(this.index) + (Float.hashCode(this.value) * 0x1F);
    }

    @Override
    public final String toString() {
        // The label differs from the class name, and value is printed first. For example, index 4
        // and value 2.5 give "vDSP_ValueIndex(value=2.5, index=4)".
        return "vDSP_ValueIndex(value=" + this.value + ", index=" + this.index + ")";
    }
}
