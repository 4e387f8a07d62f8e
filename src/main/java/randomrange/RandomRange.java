/*
 * Returns uniformly distributed floats between a given min and max, drawn from Kotlin's shared
 * default Random.
 */
package randomrange;

import kotlin.random.Random;

public final class RandomRange {

    public final Random random;

    public RandomRange() {
        random = Random.Default;
    }

    public final float randomInRange(float min, float max) {
        // The negated check also rejects NaN in either bound. min equal to max is allowed and
        // returns min.
        if (!(max >= min)) {
            throw new IllegalArgumentException(("Invalid values max:" + max + ", min:" + min).toString());
        }
        // nextFloat is in [0, 1) and is scaled to the span. With min 2, max 6 and a draw of 0.5,
        // the result is 4.
        return (this.random.nextFloat() * (max - min)) + min;
    }

}
