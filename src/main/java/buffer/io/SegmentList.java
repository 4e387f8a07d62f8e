package buffer.io;

import okio.ByteString;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

/**
 * An indexed list of byte strings used as options by {@link BufferedSource#selectIndex}.
 */
public final class SegmentList extends AbstractList implements RandomAccess {
    /**
     * The options in selection order; get and getSize read only this array.
     */
    public final ByteString[] segments;
    public final int[] directory;

    public static final int EMPTY_INDEX = 0;

    /**
     * Both arrays are kept as given, not copied, so later changes to them show through this list.
     */
    public SegmentList(ByteString[] segments, int[] directory) {
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public boolean contains(Object element) {
        // An element that is not a ByteString can never match, so there is no search.
        if (!(element instanceof ByteString)) return false;
        return super.contains((ByteString)element);
    }

    /**
     * Returns the byte string at [index].
     *
     * @throws IndexOutOfBoundsException if [index] is less than 0 or greater than the size of this list
     * minus 1.
     */
    @Override
    public Object get(int index) {
        return segments[index];
    }

    /** Returns the number of byte strings in this option list. */
    @Override
    public int getSize() {
        return segments.length;
    }

    @Override
    public int indexOf(Object element) {
        // -1 is the usual not-found result, also returned for input that is not a ByteString.
        if (!(element instanceof ByteString)) return -1;
        return super.indexOf((ByteString)element);
    }

    @Override
    public int lastIndexOf(Object element) {
        if (!(element instanceof ByteString)) return -1;
        return super.lastIndexOf((ByteString)element);
    }
}
