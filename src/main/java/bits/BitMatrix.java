/*
 * A fixed-size grid of bits stored row after row. Each row is padded to rowSize whole ints, so
 * every row starts on a word boundary. Column x of row y is bit x&31 of word y*rowSize + x/32,
 * least significant bit first. Only reads, copies, comparison and printing are provided.
 */
package bits;

import java.util.Arrays;

public final class BitMatrix implements Cloneable {
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitMatrix(int width, int height) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        // For example, width 33 gives rowSize 2, so each row takes 64 bits, of which 31 are
        // padding.
        int rowSize = (width + 31) / 32;
        this.rowSize = rowSize;
        this.bits = new int[rowSize * height];
    }

    /**
     * Neither coordinate is checked against width or height. An x inside the padding reads as
     * false, and an index past the array throws.
     */
    public final boolean get(int x, int y) {
        int rowIndex = y * this.rowSize;
        int index = x / 32 + rowIndex;
        // The unsigned shift keeps bit 31 readable without sign extension.
        return (bits[index] >>> (x & 31) & 1) != 0;
    }

    @Override
    public final Object clone() {
        // Copies the array, so the clone and the original change independently.
        return new BitMatrix(bits.clone(), width, height, rowSize);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitMatrix)) return false;
        BitMatrix other = (BitMatrix) obj;
        return width == other.width && height == other.height && rowSize == other.rowSize && Arrays.equals(bits, other.bits);
    }

    @Override
    public final int hashCode() {
        int i = width;
        return (((((i * 31) + i) * 31 + height) * 31 + rowSize) * 31) + Arrays.hashCode(bits);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder((width + 1) * height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // A set cell prints as "X " and a clear cell as two spaces. Each row ends with a
                // newline.
                sb.append(get(x, y) ? "X " : "  ");
            }
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Takes the array as given, without checks. It must hold at least rowSize*height ints for get
     * to stay in range.
     */
    public BitMatrix(int[] bits, int width, int height, int rowSize) {
        this.width = width;
        this.height = height;
        this.rowSize = rowSize;
        this.bits = bits;
    }
}
