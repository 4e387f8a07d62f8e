/*
 * A growable sequence of bits packed 32 to an int, filled from the least significant bit of each
 * word. size counts the bits appended so far, and bits grows to the exact number of words needed.
 * Equality requires the same size and identical backing arrays, including their length.
 */
package bits;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    public int[] bits;

    public int size;

    /**
     * Starts with one word, so the first 32 appends never reallocate.
     */
    public BitArray() {
        this.size = 0;
        this.bits = new int[1];
    }

    public final void appendBit(boolean value) {
        int localSize = this.size;
        // Grows first so that the index below is in range.
        ensureCapacity(localSize + 1);
        if (value) {
            int[] localBits = this.bits;
            // For example, localSize 33 writes word 1, bit 1.
            int index = localSize / 32;
            // Only ORs in ones. A false bit relies on the slot already being zero, which holds
            // because new int arrays are zero-filled.
            localBits[index] |= 1 << (localSize & 31);
        }
        this.size = localSize + 1;
    }

    public final void appendBits(int value, int numBits) {
        // 0 bits is allowed and appends nothing.
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        // Grows once for the whole run, so the per-bit appendBit calls below find room already
        // there.
        ensureCapacity(this.size + numBits);
        // Writes the highest requested bit first. Appending 5 with 3 bits adds true, false, true.
        for (int i = numBits; i > 0; i--) {
            appendBit(((value >> (i - 1)) & 1) == 1);
        }
    }

    public final void ensureCapacity(int size) {
        if (size > this.bits.length * 32) {
            // Rounds up to whole words: size 33 needs 2 ints. Old words are copied, and new ones
            // start at zero.
            int[] newBits = new int[(size + 31) / 32];
            int[] localBits = this.bits;
            System.arraycopy(localBits, 0, newBits, 0, localBits.length);
            this.bits = newBits;
        }
    }

    @Override
    public final Object clone() {
        // Uses the constructor that sets no fields, then fills both fields.
        BitArray copy = new BitArray(0);
        // The array is cloned, so later appends to either copy do not affect the other.
        copy.bits = (int[]) this.bits.clone();
        copy.size = this.size;
        return copy;
    }

    public final boolean getBit(int index) {
        int localIndex = index / 32;
        // index is not checked against size. A bit past size but inside the array reads as false,
        // and one past the array throws ArrayIndexOutOfBoundsException.
        return (this.bits[localIndex] & (1 << (index & 31))) != 0;
    }

    public final int getSizeInBytes() {
        // Rounds up: 9 bits gives 2 bytes, and 0 bits gives 0.
        return (this.size + 7) / 8;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BitArray)) {
            return false;
        }
        BitArray otherBits = (BitArray) other;
        return this.size == otherBits.size && Arrays.equals(this.bits, otherBits.bits);
    }

    @Override
    public final int hashCode() {
        int size = this.size;
        return size * 31 + Arrays.hashCode(this.bits);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(this.size / 8 + this.size + 1);
        for (int i = 0; i < this.size; i++) {
            // A space goes before every group of 8, including the first, so 10 set bits print as "
            // XXXXXXXX XX".
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i) ? 'X' : '.');
        }
        String result = sb.toString();
        return result;
    }

    // Leaves both fields unset; the caller fills them in.
    public BitArray(int ignored) {
    }
}
