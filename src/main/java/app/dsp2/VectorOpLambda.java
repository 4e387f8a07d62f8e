/*
 * Element-wise float kernels chosen by an op code. Each invoke computes a single output element
 * from one element of each input array, at indices passed in as boxed Integers. Five static
 * factories each fix one op and wrap an instance in a typed Kotlin Function4. The caller drives
 * the loop, calling the function once per element with the indices it wants.
 */
package app.dsp2;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import app.compose.callbacks.ComposeFunction4;

public final class VectorOpLambda implements ComposeFunction4 {
    /**
     * The arrays are kept by reference, so results land directly in the caller's out array.
     */
    public final float[] in1;
    public final int op;
    public final float[] out;
    public final float[] in2;

    public VectorOpLambda(
        int op,
        float[] out,
        float[] in1,
        float[] in2) {
        this.op = op;
        this.out = out;
        this.in1 = in1;
        this.in2 = in2;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // Each argument must be an Integer. Any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        int firstIndex = (Integer) first;
        int secondIndex = (Integer) second;
        int outIndex = (Integer) third;
        ((Integer) fourth).intValue();
        // Op 0 is atan2, 1 is the product, 2 is the sum of squares and 3 is the sum. Every other
        // code, including 4, subtracts.
        switch (op) {
            case 0: {
                // in1 is the y argument and in2 the x argument of atan2. The result is in radians
                // within -π..π, narrowed to float, so inputs 1 and 1 give about 0.785.
                this.out[outIndex] = (float) Math.atan2(this.in1[firstIndex], this.in2[secondIndex]);
                break;
            }
            case 1: {
                this.out[outIndex] = this.in1[firstIndex] * this.in2[secondIndex];
                break;
            }
            case 2: {
                float first1 = this.in1[firstIndex];
                float second1 = this.in2[secondIndex];
                // Stores in1² + in2², so inputs 3 and 4 give 25.
                this.out[outIndex] = second1 * second1 + first1 * first1;
                break;
            }
            case 3: {
                this.out[outIndex] = this.in1[firstIndex] + this.in2[secondIndex];
                break;
            }
            default: {
                // Subtraction reads in1 at the second index and in2 at the first one.
                this.out[outIndex] = this.in1[secondIndex] - this.in2[firstIndex];
                break;
            }
        }
        return Unit.INSTANCE;
    }

    // The element-wise kernels of JvmDspKernels, as functions of the two input indices, the output
    // index and the step.
    public static Function4<Integer, Integer, Integer, Integer, Unit> _transform(float[] out, float[] in1, float[] in2) {
        // Op 0 selects the atan2 branch.
        return of(0, out, in1, in2);
    }

    public static Function4<Integer, Integer, Integer, Integer, Unit> _multiplyVectors(float[] out, float[] in1, float[] in2) {
        return of(1, out, in1, in2);
    }

    public static Function4<Integer, Integer, Integer, Integer, Unit> _multiplyComplexConj(float[] out, float[] in1, float[] in2) {
        // Op 2 selects the sum-of-squares branch, which reads no conjugate or imaginary parts.
        return of(2, out, in1, in2);
    }

    public static Function4<Integer, Integer, Integer, Integer, Unit> _addVectors(float[] out, float[] in1, float[] in2) {
        return of(3, out, in1, in2);
    }

    public static Function4<Integer, Integer, Integer, Integer, Unit> _multiplyComplex(float[] out, float[] in1, float[] in2) {
        // Op 4 has no case of its own and reaches the subtraction branch.
        return of(4, out, in1, in2);
    }

    /**
     * Each factory call makes a fresh instance. The returned Function4 forwards to it and returns
     * Unit.
     */
    private static Function4<Integer, Integer, Integer, Integer, Unit> of(int op, float[] out, float[] in1, float[] in2) {
        VectorOpLambda lambda = new VectorOpLambda(op, out, in1, in2);
        return (first, second, third, fourth) -> {
            lambda.invoke(first, second, third, fourth);
            return Unit.INSTANCE;
        };
    }

}
